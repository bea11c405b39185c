/*
 * Checks the hot-theme panel against the theme server that setUp starts. A test opens the panel
 * with the first toolbar icon and polls until the fetched "More Themes" cell appears. It then
 * checks the labels, analytics hits read back from the GAv4 log, the image loader's pause flag,
 * clicks on installed and uninstalled themes, and a failed fetch. WindowKeyboard records hide and
 * show calls, so the order of window calls after a theme is applied can be checked.
 */
package com.lantavel.barley.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sms.themestudio.common.SmsThemeWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.lantavel.barley.common.KeyboardExample.clickIcon;
import static com.lantavel.barley.common.KeyboardExample.layout;
import static com.lantavel.barley.common.KeyboardExample.startKeyboard;
import static com.lantavel.barley.common.KeyboardExample.texts;
import static com.lantavel.barley.common.KeyboardExample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotThemePagerTest {

    /** The example keyboard, noting when its window is hidden and shown. */
    public static class WindowKeyboard extends KeyboardExample.ExampleKeyboard {
        /**
         * Holds "hide " and "show " in call order, for example "hide show " when the window is
         * hidden and then shown again.
         */
        final StringBuilder mWindowCalls = new StringBuilder();

        @Override
        public void hideWindow() {
            mWindowCalls.append("hide ");
            super.hideWindow();
        }

        @Override
        public void showWindow(boolean showInput) {
            mWindowCalls.append("show ");
            super.showWindow(showInput);
        }
    }

    private WindowKeyboard mIme;

    @Before
    public void setUp() throws Exception {
        // The server must be answering before the keyboard starts, because opening the panel
        // fetches its themes over HTTP.
        KeyboardExample.startStubServer();
        // GAv4 messages down to VERBOSE are recorded, so reported can search the analytics dry-run
        // lines.
        ShadowLog.setLoggable("GAv4", Log.VERBOSE);
        mIme = startKeyboard(WindowKeyboard.class);
    }

    /** Whether analytics (in its dry run) got a hit with this parameter. */
    private static boolean reported(String parameter) throws Exception {
        // A log line matches only if it has both the dry-run phrase and the parameter text. After
        // about ten seconds of polling with no match the result is false.
        return waitFor(() -> ShadowLog.getLogsForTag("GAv4").stream().anyMatch(log -> log.msg.contains("Would have sent hit") && log.msg.contains(parameter)));
    }

    private GridView openPanel() throws Exception {
        clickIcon(mIme, 0);
        assertTrue(waitFor(() -> {
            // Layout runs again on each poll because the theme cells arrive only after the fetch
            // completes.
            layout((View) mIme.mToolBar.getParent());
            return texts(mIme.mHotThemePager).contains("More Themes");
        }));
        return mIme.mHotThemePager.findViewById(R.id.tool_hottheme_view);
    }

    private static boolean imagesPaused() {
        // Reads the private "engine" field of ImageLoader and calls its getPause method by
        // reflection. This depends on the library's internal names.
        Object engine = ReflectionHelpers.getField(ImageLoader.getInstance(), "engine");
        return ReflectionHelpers.<AtomicBoolean>callInstanceMethod(engine, "getPause").get();
    }

    @Test
    public void panelShowsTheAppIdsThemesAndLoadsImagesOnlyWhileShown() throws Exception {
        openPanel();
        assertEquals("Ocean\nForest\nSunset\nMore Themes\n", texts(mIme.mHotThemePager));
        // The trailing ", " limits the match to the whole parameter value and not a longer one.
        assertTrue(reported("cd=HotThemePager, "));
        assertFalse(imagesPaused());
        // A second click on the same icon closes the panel, and image loading is paused.
        clickIcon(mIme, 0);
        assertTrue(imagesPaused());

        // With the manifest meta-data HOT_THEME_APPID changed to "sms", the reopened panel must
        // fetch another list.
        shadowOf(mIme.getPackageManager()).getInternalMutablePackageInfo(mIme.getPackageName())
                .applicationInfo.metaData.putString("HOT_THEME_APPID", "sms");
        openPanel();
        assertEquals("Night\nRose\nMint\nMore Themes\n", texts(mIme.mHotThemePager));
    }

    @Test
    public void moreThemesOpensTheThemeScreen() throws Exception {
        // The three themes take cells 0 to 2, so cell 3 is "More Themes".
        openPanel().getChildAt(3).performClick();
        Intent intent = shadowOf(mIme.getApplication()).getNextStartedActivity();
        assertEquals(SmsThemeWrapper.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("need_splash", false));
    }

    @Test
    public void anInstalledThemeIsAppliedAndTheKeyboardShownAgain() throws Exception {
        // Installs an empty package under Ocean's package name, so clicking cell 0 takes the
        // installed-theme path.
        PackageInfo theme = new PackageInfo();
        theme.packageName = "com.lantavel.theme.ocean";
        theme.applicationInfo = new ApplicationInfo();
        theme.applicationInfo.packageName = theme.packageName;
        shadowOf(mIme.getPackageManager()).installPackage(theme);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mIme);
        // A font preference and a wallpaper file are set up front, so the test can show that
        // applying a theme clears both.
        prefs.edit().putString(ThemeManager.PREF_CURRENT_FONT, "serif").commit();
        CommonKeyboardActivity.saveContentToFile(CommonKeyboardActivity.WALL_PAPER_BG_FILE, "wallpaper");
        GridView grid = openPanel();
        // Clears the window calls made while the panel opened, so only calls from the theme click
        // remain.
        mIme.mWindowCalls.setLength(0);

        grid.getChildAt(0).performClick();
        assertEquals("com.lantavel.theme.ocean", prefs.getString(ThemeManager.PREF_THEME_PKG, null));
        assertNull(prefs.getString(ThemeManager.PREF_CURRENT_FONT, null));
        assertTrue(prefs.getBoolean(ThemeManager.PREF_THEME_CHANGE, false));
        assertFalse(new File(CommonKeyboardActivity.WALL_PAPER_BG_FILE).exists());
        assertTrue(mIme.mWindowCalls.toString().startsWith("hide show"));
    }

    @Test
    public void aThemeNotInstalledOpensItsInstallPage() throws Exception {
        openPanel().getChildAt(1).performClick();
        // The expected referrer is the URL-encoded text
        // "utm_source=<package>&utm_medium=<SOURCE_ID>".
        String referrer = Uri.encode("utm_source=" + mIme.getPackageName() + "&utm_medium=" + CommonKeyboardActivity.SOURCE_ID);
        assertEquals("market://details?id=com.lantavel.theme.forest&referrer=" + referrer,
                shadowOf(mIme.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(reported("el=Forest, "));
    }

    @Test
    public void aFailedFetchIsLoggedAndLeavesThePanelWithoutThemes() throws Exception {
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so a fetch sent to that port is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("theme.server", "http://localhost:" + closed.getLocalPort());
        }
        try {
            clickIcon(mIme, 0);
            assertTrue(waitFor(() -> ShadowLog.getLogsForTag("HotTheme").stream().anyMatch(log -> log.msg.contains("have error"))));
            assertFalse(mIme.mHotThemePager.isInit());
        } finally {
            // Clearing the property keeps later tests on the default server.
            System.clearProperty("theme.server");
        }
    }
}
