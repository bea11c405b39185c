/*
 * Checks whether a package is installed and sends the user to a package's store page.
 */
package com.lantavel.common.remotemodule.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class SuggestInfoUtils {

    public static boolean isApkInstalled(Context context, String pkgName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the package's store install page, naming this app and the source as the referrer. */
    public static void goToInstallApk(Context context, String pkgName, String fromPkgName, String sourceId) {
        // Encoding keeps the referrer's own = and & inside one parameter: from a.b and
        // theme_studio it becomes utm_source%3Da.b%26utm_medium%3Dtheme_studio.
        String referrer = Uri.encode("utm_source=" + fromPkgName + "&utm_medium=" + sourceId);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName + "&referrer=" + referrer));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
