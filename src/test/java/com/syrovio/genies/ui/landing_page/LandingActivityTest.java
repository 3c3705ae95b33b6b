/*
 * Checks how the landing activity swaps its four tab roots, pushes named screens over the current
 * root and handles back presses. All runtime permissions are granted up front so no prompt gets in
 * the way. The root tab screen sits under the tag "fragment" and is replaced without a back stack
 * entry, while screens opened through navigate get their own tags and entries. A placeholder user
 * is saved before the activity is built, and it can be changed mid-test to see the root refresh.
 */
package com.syrovio.genies.ui.landing_page;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.discover.DiscoverFragment;
import com.syrovio.genies.ui.browse.SearchFragment;
import com.syrovio.genies.ui.collection.ProfileFragment;
import com.syrovio.genies.ui.editprofile.EditProfileFragment;
import com.syrovio.genies.ui.landing_page.scan.ScanFragment;
import com.syrovio.genies.ui.policy.PrivacyPolicyFragment;
import com.syrovio.genies.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.syrovio.genies.ui.AccountScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab screen: tab switches, the screen router and back presses. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    /**
     * Tab views in bar order, so tap(i) and assertHighlighted(i) refer to the same tab by the same
     * index.
     */
    private static final int[] TABS = {R.id.linearLayoutBar1, R.id.linearLayoutBar2, R.id.linearLayoutBar3, R.id.linearLayoutBar4};
    private LandingActivity landing;
    private FragmentManager screens;

    @Before
    public void setUp() {
        TestBackend.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        saveUser("Profile");
        landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        screens = landing.getSupportFragmentManager();
        idle();
    }

    /** The placeholder user a device registration saves. */
    private static void saveUser(String name) {
        // The same name is set in both languages, so the shown name does not depend on the locale.
        User user = new User();
        user.setId("5f30cc0000000000000000ff");
        user.setEmail("");
        Name names = new Name();
        names.setEnName(name);
        names.setFrName(name);
        user.setName(names);
        user.setPhone("");
        user.setProfilePath("");
        UserSession.saveUser(user);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment root() {
        return screens.findFragmentByTag("fragment");
    }

    private void tap(int tab) {
        landing.findViewById(TABS[tab]).performClick();
        idle();
    }

    private void back() {
        landing.onBackPressed();
        idle();
    }

    private void assertHighlighted(int tab) {
        // Only the given tab's label may use the selected colour; the other three must use the
        // unselected one.
        TextView[] labels = {landing.navBar.label1, landing.navBar.label2, landing.navBar.label3, landing.navBar.label4};
        for (int i = 0; i < 4; i++) {
            int colour = ContextCompat.getColor(landing, i == tab ? R.color.colorNavAccentSelected : R.color.colorNavAccentUnselected);
            assertEquals("tab " + i, colour, labels[i].getCurrentTextColor());
        }
    }

    @Test
    public void tabsSwitchTheRootAndTheShownTabStays() {
        // The scan tab, index 1, is the root the activity starts on.
        assertTrue(root() instanceof ScanFragment);
        assertHighlighted(1);
        tap(0);
        assertTrue(root() instanceof DiscoverFragment);
        assertHighlighted(0);
        tap(2);
        assertTrue(root() instanceof SearchFragment);
        tap(3);
        assertTrue(root() instanceof ProfileFragment);
        assertHighlighted(3);
        // Tapping the tab that is already shown keeps the same fragment instance, and no tab
        // switch adds to the back stack.
        Fragment profile = root();
        tap(3);
        assertSame(profile, root());
        tap(1);
        assertTrue(root() instanceof ScanFragment);
        assertHighlighted(1);
        Fragment scan = root();
        tap(1);
        assertSame(scan, root());
        assertEquals(0, screens.getBackStackEntryCount());
    }

    @Test
    public void routerPushesScreensOverTheRootAndATabClearsThem() {
        Fragment scan = root();
        landing.navigate("privacy_policy", "", null);
        idle();
        assertTrue(screens.findFragmentByTag("privacy_policy") instanceof PrivacyPolicyFragment);
        assertSame(scan, root());
        // An unknown screen name adds nothing: the two entries come from the policy and terms
        // screens alone.
        landing.navigate("no_such_screen", "", null);
        landing.navigate("term_and_condition", "", null);
        idle();
        assertEquals(2, screens.getBackStackEntryCount());

        // With screens pushed, tapping even the shown tab pops them all and builds a new scan
        // root, unlike the same-tab taps with nothing pushed.
        tap(1);
        assertEquals(0, screens.getBackStackEntryCount());
        assertTrue(root() instanceof ScanFragment);
        assertNotSame(scan, root());
        assertNull(screens.findFragmentByTag("privacy_policy"));
    }

    @Test
    public void backPopsThenRefreshesTheRootThenLeavesOnASecondPress() {
        tap(3);
        NavigationView drawer = landing.findViewById(R.id.nav_view);
        // The drawer's edit profile entry pushes that screen over the profile root, and the policy
        // screen then goes on top of it.
        drawer.getMenu().performIdentifierAction(R.id.navEditProfile, 0);
        landing.navigate("privacy_policy", "", null);
        idle();
        assertEquals(2, screens.getBackStackEntryCount());

        back();
        assertEquals(1, screens.getBackStackEntryCount());
        assertTrue(screens.findFragmentByTag("edit_profile") instanceof EditProfileFragment);
        // The session changes while the edit screen is on top. Popping that last screen must make
        // the profile root show the new name.
        saveUser("Ada");
        back();
        assertEquals(0, screens.getBackStackEntryCount());
        assertEquals("Ada", ((TextView) landing.findViewById(R.id.txtUserName)).getText().toString());
        assertHighlighted(3);

        // With no screens left, the first back press only toasts. 3100 ms is past the 3000 ms
        // window, so the next press toasts again instead of closing; the press right after that
        // one closes the activity.
        back();
        assertEquals(landing.getString(R.string.click_again_to_close_app), ShadowToast.getTextOfLatestToast());
        assertFalse(landing.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        back();
        assertFalse("the window closed after 3000 ms", landing.isFinishing());
        back();
        assertTrue(landing.isFinishing());
    }

    @Test
    public void aPushedScreenTakesTheTapsOverTheRootBeneath() {
        landing.navigate("exhibition_list", "", null);
        await(() -> screens.findFragmentByTag("exhibition_list").getView().findViewById(R.id.progressLayout).getVisibility() == View.GONE);
        // The list screen has nothing of its own at the top right, where the scan root has its QR button.
        View qr = root().getView().findViewById(R.id.btnQr);
        // Aims a tap at the centre of the scan root's QR button in window coordinates, as a down
        // and an up event 50 ms apart.
        int[] at = new int[2];
        qr.getLocationInWindow(at);
        float x = at[0] + qr.getWidth() / 2f;
        float y = at[1] + qr.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        landing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        landing.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // Had the tap reached the QR button, the root would no longer be the scan screen, because
        // scanQr in ScanTest relies on that button replacing it. The pushed list screen must also
        // still be there.
        assertTrue(root() instanceof ScanFragment);
        assertEquals(1, screens.getBackStackEntryCount());
    }
}
