/*
 * Thin helpers that build analytics hits and send them through the given Tracker.
 */
package com.lantavel.barley.common.ga;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/** The reports the keyboard's panels send to analytics. */
public class TrackerHelper {

    public static void sendScreenView(Tracker tracker, String screenName) {
        // The screen name stays set on the tracker, so later hits from it carry this screen too.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendSwitchHotTheme(Tracker tracker, String themeName) {
        sendEvent(tracker, "HotTheme", "switch", themeName);
    }

    public static void sendEvent(Tracker tracker, String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }
}
