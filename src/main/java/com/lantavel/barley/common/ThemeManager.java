package com.lantavel.barley.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the keyboard's theme choices in the default preferences: the theme package, the custom
 * font (none when null) and the flag that tells the keyboard its theme changed.
 */
public class ThemeManager {

    public static final String PREF_THEME_PKG = "theme_pkg";
    public static final String PREF_CURRENT_FONT = "current_font";
    public static final String PREF_THEME_CHANGE = "theme_change";

    private final Context mContext;

    private ThemeManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Not a singleton: each call makes a new instance over the application context, and all
     * instances share the same preferences.
     */
    public static ThemeManager get(Context context) {
        return new ThemeManager(context);
    }

    public String[] getFunctionNameList(int arrayId) {
        return mContext.getResources().getStringArray(arrayId);
    }

    public void setThemePkg(Context context, String pkgName) {
        // Uses the default preferences of the given context, which is the same file as mContext's
        // within one app. commit() writes synchronously on the calling thread.
        prefs(context).edit().putString(PREF_THEME_PKG, pkgName).commit();
    }

    public void setCurrentFont(Context context, String font) {
        // A null font removes the key, which reads as no custom font.
        prefs(context).edit().putString(PREF_CURRENT_FONT, font).commit();
    }

    public void setThemeChange(boolean changed) {
        prefs(mContext).edit().putBoolean(PREF_THEME_CHANGE, changed).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
