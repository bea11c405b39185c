package com.lantavel.common.remotemodule.core.network;

import android.content.Context;

import com.lantavel.common.remotemodule.core.data.ThemeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** Turns the theme server's answers into data objects. */
public class RemoteRawDecoder {

    /**
     * Adds the themes of a theme-list answer ({"themes":[{"pkg","name","preview"}]}) to the list,
     * leaving out the theme of the package excludePkg.
     */
    public static void decodeThemeListRaw(ArrayList<ThemeInfo> list, JSONObject raw, Context context, String excludePkg) {
        // A null answer, or one without a themes array, adds nothing.
        JSONArray themes = raw == null ? null : raw.optJSONArray("themes");
        for (int i = 0; themes != null && i < themes.length(); i++) {
            JSONObject theme = themes.optJSONObject(i);
            String pkgName = theme.optString("pkg");
            // The list is appended to, not cleared, so callers clear it first. A null excludePkg
            // excludes nothing.
            if (!pkgName.equals(excludePkg)) {
                list.add(new ThemeInfo(pkgName, theme.optString("preview"), theme.optString("name")));
            }
        }
    }
}
