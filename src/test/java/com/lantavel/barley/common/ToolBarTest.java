/*
 * Checks the toolbar in the example keyboard: the hot-theme icon toggles its panel, a gift click
 * closes the open panel and reaches the listener, item widths follow getItemWidth, release drops
 * the references to the keyboard, and the red dot persists. Positions 0 and 1 are the hot-theme
 * and gift icons, in the order the example keyboard passes them to init.
 */
package com.lantavel.barley.common;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lantavel.barley.common.KeyboardExample.clickIcon;
import static com.lantavel.barley.common.KeyboardExample.layout;
import static com.lantavel.barley.common.KeyboardExample.startKeyboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolBarTest {

    private static View redDot(KeyboardExample.ExampleKeyboard ime, int position) {
        // Finds the red-dot view inside the toolbar item at the given position.
        return ((ViewGroup) ime.mToolBar.findViewById(R.id.tool_bar_view)).getChildAt(position).findViewById(R.id.tool_bar_red_dot);
    }

    @Test
    public void hotThemeIconOpensItsPanelAndClosesItOnTheNextClick() throws Exception {
        KeyboardExample.ExampleKeyboard ime = startKeyboard();
        // The panel starts INVISIBLE, not GONE, and the second click returns it to INVISIBLE.
        assertEquals(View.INVISIBLE, ime.mHotThemePager.getVisibility());
        clickIcon(ime, 0);
        assertEquals(View.VISIBLE, ime.mHotThemePager.getVisibility());
        clickIcon(ime, 0);
        assertEquals(View.INVISIBLE, ime.mHotThemePager.getVisibility());
    }

    @Test
    public void giftClickClosesTheOpenPanelAndReachesTheListener() throws Exception {
        KeyboardExample.ExampleKeyboard ime = startKeyboard();
        final int[] gifts = {0};
        // The counter changes only through the listener, so 1 after one gift click shows the
        // listener ran once.
        ime.mToolBar.setToolBarIconClickListener(() -> gifts[0]++);
        clickIcon(ime, 0);
        clickIcon(ime, 1);
        assertEquals(1, gifts[0]);
        assertEquals(View.INVISIBLE, ime.mHotThemePager.getVisibility());
    }

    @Test
    public void eachIconIsItsWeightsShareOfTheWidth() {
        Context context = RuntimeEnvironment.getApplication();
        ToolBar toolBar = new ToolBar(context);
        // The assertions expect the default item width to count as 1 against this icon's 2, so 300
        // pixels split 1:2 into 100 and 200.
        toolBar.init(new ToolBarIcon[] {new ToolBarIcon(context), new ToolBarIcon(context) {
            @Override
            public int getItemWidth() {
                return 2;
            }
        }});
        // Sizes are set before layout, so layout already uses the 300 pixel width.
        toolBar.setKeyboard(300, 100);
        layout(toolBar);
        ViewGroup items = toolBar.findViewById(R.id.tool_bar_view);
        assertEquals(100, items.getChildAt(0).getWidth());
        assertEquals(200, items.getChildAt(1).getWidth());
    }

    @Test
    public void imeReachesEveryIconAndReleaseFreesThem() throws Exception {
        KeyboardExample.ExampleKeyboard ime = startKeyboard();
        assertSame(ime, ime.mHotThemeIcon.getLatinIME());
        assertSame(ime, ime.mGiftIcon.getLatinIME());
        ime.mToolBar.release();
        // After release neither icon holds the keyboard, and the hot-theme icon no longer holds
        // its pager.
        assertNull(ime.mHotThemeIcon.getLatinIME());
        assertNull(ime.mGiftIcon.getLatinIME());
        assertNull(ime.mHotThemeIcon.mHotThemePager);
    }

    @Test
    public void redDotShowsUntilTheFirstClickOfEachVersion() throws Exception {
        KeyboardExample.ExampleKeyboard ime = startKeyboard();
        assertEquals(View.VISIBLE, redDot(ime, 1).getVisibility());
        clickIcon(ime, 1);
        layout((View) ime.mToolBar.getParent());
        assertEquals(View.GONE, redDot(ime, 1).getVisibility());
        // Clicking stores false under the key "GiftToolBarIcon1" in the default preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ime).getBoolean("GiftToolBarIcon1", true));

        // A new keyboard keeps the cleared gift dot. The hot-theme dot, never clicked, still
        // shows.
        ime = startKeyboard();
        assertFalse(ime.mGiftIcon.getRedDot());
        assertTrue(ime.mHotThemeIcon.getRedDot());

        // With the package's versionCode raised to 2, the next keyboard shows the gift dot again.
        shadowOf(ime.getPackageManager()).getInternalMutablePackageInfo(ime.getPackageName()).versionCode = 2;
        ime = startKeyboard();
        assertTrue(ime.mGiftIcon.getRedDot());
    }
}
