/*
 * Finds the manifest's launcher activity and starts it under Robolectric. launch is also used by
 * the theme-screen tests. run waits for the online themes to show, gives images time to load,
 * prints the screen's text and saves a PNG.
 */
package com.lantavel.barley.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.lantavel.barley.common.KeyboardExample.screenshot;
import static com.lantavel.barley.common.KeyboardExample.texts;
import static com.lantavel.barley.common.KeyboardExample.waitFor;

/**
 * The README's start: launches the manifest's launcher activity (the theme screen) under
 * Robolectric with the stub theme server running, prints the screen's text and writes
 * target/theme-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static Activity launch() throws Exception {
        KeyboardExample.grantPermissions();
        // The intent is limited to the app's own package, so only its own launcher activities
        // match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match, and throws if the manifest declares no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup carries the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(cls, main).setup().get();
    }

    @Test
    public void run() throws Exception {
        final View screen = launch().getWindow().getDecorView();
        // "Night" is one of the themes for the sms app id. The wait's result is ignored, so the
        // screenshot is taken anyway.
        waitFor(() -> texts(screen).contains("Night"));
        KeyboardExample.settle();
        System.out.print(texts(screen));
        screenshot(screen, "target/theme-screen.png");
    }
}
