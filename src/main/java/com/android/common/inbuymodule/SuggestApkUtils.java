package com.android.common.inbuymodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SuggestApkUtils {

    /** Opens the store page of the package, where the user can rate it. */
    public static void goToRateApk(Context context, String pkgName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName));
        // The context may not be an activity, so the store screen is started in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
