/*
 * Launches the app's theme screen through StartApp.launch and checks its online page. With the
 * server up, the page lists the three themes for the sms app id, and tapping one starts the store
 * page with the referrer. With the server pointed at a closed port, the test waits for a
 * SmsOnlineTheme log entry and expects the grid to stay empty.
 */
package com.lantavel.barley.common;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;

import static com.lantavel.barley.common.KeyboardExample.texts;
import static com.lantavel.barley.common.KeyboardExample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsThemeWrapperTest {

    @Test
    public void onlinePageListsTheSmsThemesAndATapEndsInTheThemesInstallPage() throws Exception {
        // The server must answer before launch, since the online page fetches when the screen
        // opens.
        KeyboardExample.startStubServer();
        Activity screen = StartApp.launch();
        ViewPager pager = screen.findViewById(R.id.theme_pager);
        assertEquals("Online SMS Themes", pager.getAdapter().getPageTitle(0));
        final ViewGroup content = screen.findViewById(com.sms.themestudio.common.R.id.sms_online_theme_content);
        // Polls until the content text is exactly these three names in order.
        assertTrue(waitFor(() -> "Night\nRose\nMint\n".equals(texts(content))));

        ((GridView) content.getChildAt(0)).getChildAt(1).performClick();
        // The tap was on cell 1, Rose, so the expected page carries Rose's package and a referrer
        // built the same way as in the hot-theme panel.
        String referrer = Uri.encode("utm_source=" + screen.getPackageName() + "&utm_medium=" + CommonKeyboardActivity.SOURCE_ID);
        assertEquals("market://details?id=com.sms.theme.rose&referrer=" + referrer,
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void withTheServerDownTheScreenOpensWithAnEmptyPage() throws Exception {
        // A port freed right after binding has nothing listening, so the fetch fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("theme.server", "http://localhost:" + closed.getLocalPort());
        }
        try {
            Activity screen = StartApp.launch();
            assertTrue(waitFor(() -> !ShadowLog.getLogsForTag("SmsOnlineTheme").isEmpty()));
            ViewGroup content = screen.findViewById(com.sms.themestudio.common.R.id.sms_online_theme_content);
            // After the failure the grid has no child cells at all.
            assertEquals(0, ((GridView) content.getChildAt(0)).getChildCount());
        } finally {
            System.clearProperty("theme.server");
        }
    }
}
