package com.lantavel.barley.common;

import android.app.Activity;

/** The screen the function panel's Emoji entry opens; it shows its title. */
public class EmojiPluginActivity extends Activity {
}
