/*
 * Drives the first-start flow. chooseLanguage opens the guide, taps a language row and Next, and
 * drops a pending permission-request intent, so later started-activity checks see only real
 * screens. The tests then page through the slides, wait for device registration to store a user,
 * and expect the landing tabs. A second start through the splash skips the guide, and a failed
 * registration keeps the guide open until a retry succeeds. App.restApi is cleared after each
 * test.
 */
package com.syrovio.genies.ui.user_guide;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.landing_page.scan.ScanFragment;
import com.syrovio.genies.ui.splash_screen.SplashActivity;
import com.syrovio.genies.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syrovio.genies.ui.AccountScreens.await;
import static org.robolectric.Shadows.shadowOf;

/** First run: language choice, guide slides, device registration, then the tabs; and the second start. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {

    /**
     * The guide activity of the current test, set by chooseLanguage.
     */
    private UserGuideActivity guide;

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @After
    public void tearDown() {
        App.restApi = null;
    }

    /** Starts the guide, picks the language in row `row` and goes on to the slides. */
    private void chooseLanguage(int row) {
        guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView languages = guide.findViewById(R.id.recyclerView);
        languages.getChildAt(row).findViewById(R.id.txtLanguage).performClick();
        guide.findViewById(R.id.txtNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(guide).peekNextStartedActivity();
        // The permission request shows up as a started activity. Consuming it here lets the next
        // getNextStartedActivity return the screen the guide itself opens.
        if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
            shadowOf(guide).getNextStartedActivity();
        }
    }

    private TextView next() {
        return guide.findViewById(R.id.txtNextDone);
    }

    @Test
    public void firstRunGoesFromLanguageThroughSlidesAndRegistrationToTheTabs() {
        chooseLanguage(1);
        // The five permissions must be requested together, in this order.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(guide).getLastRequestedPermission().requestedPermissions));
        // Row 1 selects French: the session's language name and the resource locale both change.
        assertEquals("Français", UserSession.getLanguage());
        assertEquals("fr", guide.getResources().getConfiguration().locale.getLanguage());

        ViewPager pager = guide.findViewById(R.id.pager);
        // Two taps on the next button reach the last of three pages (index 2). There the button
        // reads done and Skip is hidden.
        assertEquals(3, pager.getAdapter().getCount());
        next().performClick();
        next().performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(guide.getString(R.string.done), next().getText().toString());
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.txtSkip).getVisibility());

        // Registration runs asynchronously. The stored user must get a 24-character id and the
        // French name "Profile".
        await(() -> UserSession.getUser() != null);
        assertEquals(24, UserSession.getUser().getId().length());
        assertEquals("Profile", UserSession.getUser().getName().getFrName());
        next().performClick();
        Intent tabs = shadowOf(guide).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), tabs.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The intent the guide started is passed on, so the landing activity opens with
        // ScanFragment under the tag "fragment".
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, tabs).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landing.getSupportFragmentManager().findFragmentByTag("fragment") instanceof ScanFragment);
    }

    @Test
    public void secondStartGoesStraightToTheTabs() {
        chooseLanguage(0);
        assertEquals("English", UserSession.getLanguage());
        // Choosing English also completes the first start. The splash, after its delay, therefore
        // opens the tabs instead of the guide.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LandingActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeRegistrationSucceededRetriesIt() {
        // restApi is cleared and the API URL property changed before the guide starts, and
        // registration is expected to fail. Skip then starts nothing, leaves the guide open and
        // shows the toast.
        App.restApi = null;
        System.setProperty("genies.api.url", "http://127.0.0.1:1/");
        chooseLanguage(0);
        guide.findViewById(R.id.txtSkip).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
        assertEquals("User ID not found please wait and try to next the step", ShadowToast.getTextOfLatestToast());

        // restApi is cleared again and the backend reset, then Skip retries registration. Once a
        // user is stored, another Skip opens the tabs.
        App.restApi = null;
        TestBackend.reset();
        guide.findViewById(R.id.txtSkip).performClick();
        await(() -> UserSession.getUser() != null);
        guide.findViewById(R.id.txtSkip).performClick();
        assertEquals(LandingActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
