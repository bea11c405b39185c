package com.lantavel.themestudio.common.admobwrapper;

import com.lantavel.barley.common.CommonKeyboardActivity;

/** The theme screen as its ad-showing variant; no ad service is part of this code. */
public class AdmobThemeWrapper extends CommonKeyboardActivity {
}
