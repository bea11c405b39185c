package com.sms.themestudio.common;

import android.content.Context;
import android.content.Intent;

import com.google.analytics.module.TrackerSingleInstance;
import com.lantavel.barley.common.CommonKeyboardActivity;
import com.lantavel.barley.common.ga.TrackerHelper;
import com.lantavel.common.remotemodule.core.utils.SuggestInfoUtils;
import com.lantavel.common.utilsmodule.AppUtils;
import com.sms.common.thememodule.data.SmsThemeInfo;

/**
 * The online SMS theme page's settings and actions: the app id from the meta-data
 * SMS_THEME_APPID, and what a tapped theme does.
 */
public class LogSmsOnlineTheme {

    private final Context mContext;

    public LogSmsOnlineTheme(Context context) {
        mContext = context;
    }

    public String getAppId() {
        // Without the meta-data, the app id is the text "no_use".
        return AppUtils.getValueFromMetaData(mContext, "SMS_THEME_APPID", "no_use");
    }

    /** Reports the tapped theme, then opens its app if it is installed, or else its install page. */
    public void handleCilckThemeItem(Context context, SmsThemeInfo smsThemeInfo) {
        // Sent before anything opens, so the click is counted whichever way it goes.
        TrackerHelper.sendEvent(TrackerSingleInstance.get(context), "SmsTheme", "click", smsThemeInfo.mName);
        if (SuggestInfoUtils.isApkInstalled(context, smsThemeInfo.mPkgName)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(smsThemeInfo.mPkgName);
            // An installed package without a launcher activity opens nothing.
            if (launch != null) {
                context.startActivity(launch);
            }
        } else {
            // The referrer names this app and the theme screen as the source.
            SuggestInfoUtils.goToInstallApk(context, smsThemeInfo.mPkgName, context.getPackageName(), CommonKeyboardActivity.SOURCE_ID);
        }
    }
}
