package com.sms.common.thememodule.data;

import com.lantavel.common.remotemodule.core.data.ThemeInfo;

/** A theme of the online SMS theme page. */
public class SmsThemeInfo extends ThemeInfo {

    public SmsThemeInfo(ThemeInfo themeInfo) {
        // Copies the three fields, so later changes to the source's fields do not reach this one.
        super(themeInfo.mPkgName, themeInfo.mPreviewUrl, themeInfo.mName);
    }
}
