/*
 * Checks the privacy list against the test backend. After sign-in the screen must show five rows,
 * and a switch change reaches the server only when the user made it. onServer reads the stored
 * settings straight through the API service, so each assertion sees the server's state rather than
 * the screen's.
 */
package com.syrovio.genies.ui.privacy;

import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.apis.response.privacy_response.Privacy;
import com.syrovio.genies.ui.landing_page.LandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.syrovio.genies.ui.AccountScreens.await;
import static com.syrovio.genies.ui.AccountScreens.signInAlice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyFragmentTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /**
     * Fetches the privacy data for a fixed user id and blocks until it arrives. The tests then
     * read the notify flag of its entries by position.
     */
    private static List<Privacy> onServer() {
        return App.getApiService().getPrivacyList("5f30cc000000000000000001").blockingGet().getPrivacyData().get(0).getPrivacies();
    }

    @Test
    public void listAndToggleGalleries() {
        signInAlice();
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        activity.navigate("privacy_list", "", null);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getSupportFragmentManager().findFragmentByTag("privacy_list").getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list is filled asynchronously, so the test waits until the adapter exists and at
        // least one row has been laid out before reading the count.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());

        Switch first = list.getChildAt(0).findViewById(R.id.btnSwitch);
        // A setChecked call with no press stands for a change made by code. After idling, the
        // first entry on the server must still be false.
        first.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a change the user did not make is not sent", onServer().get(0).getNotifyMe());

        // The switch is first reset, then marked pressed before the click, so the change counts as
        // the user's own. The click flips it to checked, and the upload finishes off the main
        // thread, hence the await.
        first.setChecked(false);
        first.setPressed(true);
        first.performClick();
        await(() -> onServer().get(0).getNotifyMe());
        // Only the tapped entry changes; the second entry stays false.
        assertFalse(onServer().get(1).getNotifyMe());
        // Once the progress layout is gone, the switch must still be checked and the empty-list
        // message hidden.
        await(() -> screen.findViewById(R.id.progressLayout).getVisibility() == View.GONE);
        assertTrue(first.isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.txtNoPrivacy).getVisibility());
    }
}
