package com.lantavel.common.remotemodule.core.data;

/** A theme from the theme server: the package that holds it, its preview image and its name. */
public class ThemeInfo {

    /**
     * Fields are public and can change; SmsThemeInfo copies them when it is built.
     */
    public String mPkgName;
    public String mPreviewUrl;
    public String mName;

    public ThemeInfo(String pkgName, String previewUrl, String name) {
        mPkgName = pkgName;
        mPreviewUrl = previewUrl;
        mName = name;
    }
}
