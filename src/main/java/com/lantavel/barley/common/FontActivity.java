package com.lantavel.barley.common;

import android.app.Activity;

/** The screen the function panel's Font entry opens; it shows its title. */
public class FontActivity extends Activity {
}
