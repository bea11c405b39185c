package com.google.analytics.module;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.lantavel.common.utilsmodule.AppUtils;

/**
 * The app's one analytics tracker, for the meta-data GA_TRACKING_ID. While the meta-data
 * GA_DRY_RUN is not false, the library sends nothing.
 */
public class TrackerSingleInstance {

    private static Tracker sTracker;

    public static synchronized Tracker get(Context context) {
        // The tracker is built once per process; later calls return it whatever context they pass.
        if (sTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context.getApplicationContext());
            // Only the exact text "false" turns dry run off; a missing key or any other value
            // keeps it on.
            analytics.setDryRun(!"false".equals(AppUtils.getValueFromMetaData(context, "GA_DRY_RUN", "true")));
            sTracker = analytics.newTracker(AppUtils.getValueFromMetaData(context, "GA_TRACKING_ID", ""));
        }
        return sTracker;
    }
}
