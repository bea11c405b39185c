/*
 * Helpers shared by the Robolectric tests, plus one runnable example. startKeyboard builds an
 * input method service, gives its window a token, creates and shows the input view and lays it
 * out. layout, waitFor, settle and clickIcon then drive the main looper and the views.
 * startStubServer starts the theme server process that both panels fetch from, unless something
 * already answers on port 8765. texts flattens a view tree into its visible text, which the tests
 * compare as plain strings.
 */
package com.lantavel.barley.common;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sms.themestudio.common.SmsThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's keyboard example: a short InputMethodService that hosts the toolbar and both
 * panels. Run under Robolectric with the stub theme server running, it opens the hot-theme panel,
 * prints the keyboard's text and writes target/keyboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardExample {

    /**
     * The same width is used for the layout params and for the exact width in layout's measure
     * spec.
     */
    static final int WIDTH = 320;
    static final int PANEL_HEIGHT = 160;

    /**
     * onCreateInputView ties the parts together. The pager is given to its icon before the
     * toolbar's init, and the function pager gets its size and theme class before its own init.
     */
    public static class ExampleKeyboard extends InputMethodService {
        ToolBar mToolBar;
        HotThemeToolBarIcon mHotThemeIcon;
        GiftToolBarIcon mGiftIcon;
        HotThemePager mHotThemePager;
        FunctionPager mFunctionPager;

        @Override
        public View onCreateInputView() {
            LinearLayout keyboard = new LinearLayout(this);
            keyboard.setOrientation(LinearLayout.VERTICAL);
            keyboard.setBackgroundColor(0xFFFAFAFA);
            mToolBar = new ToolBar(this);
            mHotThemeIcon = new HotThemeToolBarIcon(this);
            mHotThemePager = new HotThemePager(this);
            mHotThemeIcon.setPager(mHotThemePager);
            mGiftIcon = new GiftToolBarIcon(this);
            mFunctionPager = new FunctionPager(this);
            keyboard.addView(mToolBar, new LinearLayout.LayoutParams(WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
            keyboard.addView(mHotThemePager, new LinearLayout.LayoutParams(WIDTH, PANEL_HEIGHT));
            keyboard.addView(mFunctionPager, new LinearLayout.LayoutParams(WIDTH, PANEL_HEIGHT));
            // The order of this array sets the toolbar positions that clickIcon uses: 0 is the
            // hot-theme icon and 1 is the gift icon.
            mToolBar.init(new ToolBarIcon[] {mHotThemeIcon, mGiftIcon});
            mToolBar.setIME(this);
            mToolBar.setClassName(null, SmsThemeWrapper.class);
            mToolBar.setKeyboard(WIDTH, PANEL_HEIGHT);
            mFunctionPager.setmNewThemeCls(SmsThemeWrapper.class);
            mFunctionPager.setKeyboard(WIDTH, PANEL_HEIGHT);
            mFunctionPager.init();
            return keyboard;
        }
    }

    /** Starts the keyboard and shows its window, as the system does once the user picks it. */
    static ExampleKeyboard startKeyboard() throws Exception {
        return startKeyboard(ExampleKeyboard.class);
    }

    static <T extends ExampleKeyboard> T startKeyboard(Class<T> keyboardClass) throws Exception {
        grantPermissions();
        T ime = Robolectric.buildService(keyboardClass).create().get();
        // The service window gets a token, which the system would otherwise supply, through its
        // non-public setToken method. This is done before showWindow.
        Method setToken = ime.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(ime.getWindow(), new Binder());
        // The input view is created and set directly here, since no system call would do it in
        // Robolectric.
        View keyboard = ime.onCreateInputView();
        ime.setInputView(keyboard);
        ime.showWindow(true);
        layout(keyboard);
        // Runs the tasks the views posted while showing, before any test inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        return ime;
    }

    /** Gives the images a second to load. */
    static void settle() throws Exception {
        // Twenty rounds of 50 ms sleep and a looper drain, about one second in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Grants the manifest's permissions, as installing the app does. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 200 checks 50 ms apart, about ten seconds. The condition is called once more at
        // the end, so the result reflects the final state.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.call();
    }

    /** Starts the stub theme server (stubs/ThemeServer.java) on its default port unless it runs. */
    static void startStubServer() throws Exception {
        // Tries one connection first. If that fails, it launches the server with the java source
        // launcher from the working folder, and a shutdown hook destroys the process. It then
        // waits up to 100 tries of 100 ms.
        if (!waitForServer(1)) {
            final Process server = new ProcessBuilder("java", "stubs/ThemeServer.java").inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            if (!waitForServer(100)) {
                throw new IllegalStateException("stub theme server did not start");
            }
        }
    }

    private static boolean waitForServer(int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            // Connecting at all counts as success. The socket is closed straight away, and a
            // refused connection costs a 100 ms sleep.
            try (java.net.Socket socket = new java.net.Socket("localhost", 8765)) {
                return true;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
        return false;
    }

    /**
     * Walks depth first and emits each TextView's text followed by a newline. Views that are
     * neither text nor groups add nothing, so cells "Ocean" and "Forest" give "Ocean\nForest\n".
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Lays the view out at the keyboard's width, as its window does on a device. */
    static void layout(View view) {
        // Width is EXACTLY WIDTH and height is UNSPECIFIED, so the view takes whatever height its
        // content asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    static void screenshot(View view, String file) throws Exception {
        // Uses the view's current size, so it must be laid out first; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void run() throws Exception {
        final ExampleKeyboard ime = startKeyboard();
        final View keyboard = (View) ime.mToolBar.getParent();
        clickIcon(ime, 0);
        // The result of waitFor is ignored here, so the example goes on and prints whatever is
        // showing even if the panel never filled.
        waitFor(() -> {
            layout(keyboard);
            return texts(keyboard).contains("More Themes");
        });
        settle();
        layout(keyboard);
        System.out.print(texts(keyboard));
        screenshot(keyboard, "target/keyboard.png");
    }

    /**
     * After the click the main looper is drained, so panel changes posted by the click have taken
     * effect when this returns.
     */
    static void clickIcon(ExampleKeyboard ime, int position) {
        ((ViewGroup) ime.mToolBar.findViewById(R.id.tool_bar_view)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
