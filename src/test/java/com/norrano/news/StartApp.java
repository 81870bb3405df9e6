package com.norrano.news;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's run class (see README): does the host's part and no more. It starts the
 * stand-in server, points the JVM's proxy setting at it, resolves the manifest's launcher, starts
 * it, lets its requests and timers run, follows the activities it starts (and launches it again
 * when -Drun.launches says so, as a user reopening the app), taps the views that -Drun.taps names
 * by id, one after another, following what each opens, then prints the activity
 * on screen with its visible texts and writes a PNG of the screen to target/screen.png.
 * Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        StubServer.useAsProxy();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        long seconds = Long.getLong("run.seconds", 8);
        Activity activity = null;
        for (int launch = 0; launch < Integer.getInteger("run.launches", 1); launch++) {
            activity = follow(start(Class.forName(launcher.activityInfo.name), main), seconds);
        }
        for (String tap : System.getProperty("run.taps", "").split(",")) {
            if (!tap.isEmpty()) {
                System.out.println("Tapping " + tap);
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()))
                        .performClick();
                activity = follow(activity, 3);
            }
        }
        System.out.println("On screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /** Lets requests and timers run for the given time, following the activities started. */
    private static Activity follow(Activity activity, long seconds) throws Exception {
        for (long t = 0; t < seconds * 10; t++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(Class.forName(next.getComponent().getClassName()), next);
            }
        }
        return activity;
    }

    private static Activity start(Class<?> type, Intent intent) {
        System.out.println("Starting " + type.getName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
