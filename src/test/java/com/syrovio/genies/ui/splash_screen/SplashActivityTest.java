/*
 * Checks where the splash screen leads. After its delay it opens the user guide on a first run, or
 * the landing tabs once the guide-seen preference is set. A view link is handed to validation at
 * once. Destroying the splash cancels the pending start. The application's onCreate still lets a
 * crash reach the default handler that was installed before it ran.
 */
package com.syrovio.genies.ui.splash_screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.syrovio.genies.App;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.user_guide.UserGuideActivity;
import com.syrovio.genies.ui.validation.ValidationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /**
     * Advances the main looper 1900 ms and expects nothing started yet, then 200 ms more (2100 in
     * total) and expects the splash to be finishing with a started activity. The splash delay
     * therefore lies between these two bounds.
     */
    private Intent nextScreenAfterDelay() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull("the splash waits before it moves on", shadowOf(splash.get()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTheUserGuide() {
        assertEquals(UserGuideActivity.class.getName(), nextScreenAfterDelay().getComponent().getClassName());
    }

    @Test
    public void laterRunOpensTheTabs() {
        // commit, unlike apply, writes the flag synchronously, so the splash reads it when it
        // decides.
        App.getPreferences().edit().putBoolean("user_guide_seen_status", true).commit();
        assertEquals(LandingActivity.class.getName(), nextScreenAfterDelay().getComponent().getClassName());
    }

    @Test
    public void linkIsHandedToValidationAtOnce() {
        Uri link = Uri.parse("http://api.service.example/app/reset-password/0123456789abcdef01234567key");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // The started activity is read without idling the looper, so the hand-off must happen
        // during setup and not after the delay.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ValidationActivity.class.getName(), next.getComponent().getClassName());
        // The link must reach validation unchanged as the intent data.
        assertEquals(link, next.getData());
    }

    @Test
    public void closingTheSplashCancelsTheDelay() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is fully torn down before three seconds pass. No activity may be started
        // afterwards, so its pending delayed start must not run after destroy.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void anUncaughtErrorStillReachesThePlatformHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> reported = new ArrayList<>();
        try {
            // A recording handler is installed as the prior default before the application's
            // onCreate runs. A crash sent to whatever handler is default afterwards must reach the
            // recorder exactly once.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> reported.add(e));
            RuntimeEnvironment.getApplication().onCreate();
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), reported);
        } finally {
            // Restores the earlier handler so later tests in the same JVM are not affected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
