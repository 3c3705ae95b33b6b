package com.syrovio.genies;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.syrovio.genies.ui.splash_screen.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): boots the app as Android would — manifest, App, the launcher SplashActivity —
 * against the replacement server, lets the main looper run until the first screen is up, and writes
 * PNGs of the splash and of that screen to target/. Run alone with `mvn test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // genies.api.url must point at the server before the activity setup builds the App's
        // client.
        TestBackend.reset();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs queued main-looper work so the splash is laid out before its picture is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(splash, "target/start-splash.png");
        // Advances the looper clock by 3 seconds. The test needs the splash to start its next
        // screen within that time, or next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The screen's class is taken from the started intent, so the test follows whatever the
        // splash chose.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Robolectric does not launch started activities, so the intent, with its extras, is built
        // into one by hand.
        Activity first = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screenshot(first, "target/start-first-screen.png");
        System.out.println("Started " + screen.getName() + "; screenshots in target/start-*.png");
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view that is not laid out has size 0, which createBitmap rejects. The 1-pixel minimum
        // keeps the screenshot from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
