/*
 * Checks the function panel of the example keyboard: its six labels, the screen each grid cell
 * starts, a release followed by init, cells whose target class is unset, and the red dot. Each
 * test starts a fresh keyboard through KeyboardExample. The tap helper lays out the keyboard,
 * clicks one GridView cell and reads the next activity Robolectric recorded as started. That
 * result is null when the click started nothing. The red-dot test also starts a second keyboard to
 * see whether the cleared state lasts.
 */
package com.lantavel.barley.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.sms.themestudio.common.SmsThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lantavel.barley.common.KeyboardExample.layout;
import static com.lantavel.barley.common.KeyboardExample.startKeyboard;
import static com.lantavel.barley.common.KeyboardExample.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunctionPagerTest {

    private static Intent tap(FunctionPager pager, int position) {
        // The grid's cells are created during layout, so without this pass getChildAt(position)
        // has no view to click.
        layout((android.view.View) pager.getParent());
        GridView grid = pager.findViewById(R.id.tool_function_view);
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Taking the next started activity also consumes it, so each tap sees only what its own
        // click started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void initShowsTheSixEntriesInOrder() throws Exception {
        FunctionPager pager = startKeyboard().mFunctionPager;
        // Layout is needed before texts, which only walks child views that already exist.
        layout((android.view.View) pager.getParent());
        assertEquals("Settings\nTheme\nFont\nEmoji Plugin\nShare\nRate our App\n", texts(pager));
    }

    @Test
    public void initAfterReleaseShowsOneWorkingGrid() throws Exception {
        FunctionPager pager = startKeyboard().mFunctionPager;
        pager.release();
        pager.init();
        // One child after a second init shows that init after release rebuilds a single grid, not
        // a second one on top of the first.
        assertEquals(1, pager.getChildCount());
        assertEquals(FontActivity.class.getName(), tap(pager, 2).getComponent().getClassName());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        FunctionPager pager = startKeyboard().mFunctionPager;
        // The example keyboard never sets a settings class, so one is given here to make position
        // 0 start something known.
        pager.setmSettingCls(Activity.class);
        assertEquals(Activity.class.getName(), tap(pager, 0).getComponent().getClassName());
        Intent theme = tap(pager, 1);
        assertEquals(SmsThemeWrapper.class.getName(), theme.getComponent().getClassName());
        assertTrue(theme.getBooleanExtra("need_splash", false));
        assertEquals(FontActivity.class.getName(), tap(pager, 2).getComponent().getClassName());
        assertEquals(EmojiPluginActivity.class.getName(), tap(pager, 3).getComponent().getClassName());
        Intent share = tap(pager, 4);
        // Share is wrapped in a chooser, and the real ACTION_SEND intent is carried in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(FunctionPager.PLAY_STORE_LINK_APP, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=" + pager.getContext().getPackageName(), tap(pager, 5).getDataString());
    }

    @Test
    public void anEntryWhoseClassIsUnsetDoesNothing() throws Exception {
        FunctionPager pager = startKeyboard().mFunctionPager;
        // The settings class is still unset and the theme class is cleared here, so neither of the
        // first two cells may start an activity.
        pager.setmNewThemeCls(null);
        assertNull(tap(pager, 0));
        assertNull(tap(pager, 1));
    }

    @Test
    public void redDotsClearWhenTappedAndStayOffForTheVersion() throws Exception {
        FunctionPager pager = startKeyboard().mFunctionPager;
        assertTrue(pager.getHaveRedDot());
        // Traced: after taps 0 to 4 the pager still reports a dot (i < 5 is true), and only the
        // sixth tap, i = 5, clears it.
        for (int i = 0; i < 6; i++) {
            tap(pager, i);
            assertEquals(i < 5, pager.getHaveRedDot());
        }
        // A brand new keyboard still reports no dot, so the cleared state is kept outside the
        // pager instance.
        assertFalse(startKeyboard().mFunctionPager.getHaveRedDot());
    }
}
