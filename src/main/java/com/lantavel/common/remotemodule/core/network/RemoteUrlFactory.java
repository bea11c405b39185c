package com.lantavel.common.remotemodule.core.network;

import android.net.Uri;

/** Builds the theme server's request URLs. */
public class RemoteUrlFactory {

    /** The theme server's address is the setting "theme.server" (a system property). */
    public static String getServerUrl() {
        return System.getProperty("theme.server", "http://localhost:8765");
    }

    /** The themes of an app id, a page of the given size; the app id comes first. */
    public static String assembleGetThemeListUrl(String appId, int page, int size) {
        // Only the app id is encoded; page and size are numbers. E.g. app id "a b", page 0, size
        // 12 gives /themes?appid=a%20b&page=0&size=12.
        return getServerUrl() + "/themes?appid=" + Uri.encode(appId) + "&page=" + page + "&size=" + size;
    }
}
