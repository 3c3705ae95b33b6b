/*
 * Opens the expert list for a category inside the landing activity as a signed-in user. The tests
 * check the rows, the empty message, the mail intent a row starts and what a failed request leaves
 * on screen. Each test resets the backend and session first, and open idles the main looper so the
 * navigation is committed before the view is read.
 */
package com.syrovio.genies.ui.expert;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.ui.landing_page.LandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.syrovio.genies.ui.AccountScreens.await;
import static com.syrovio.genies.ui.AccountScreens.signInAlice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpertFragmentTest {
    private LandingActivity activity;

    @Before
    public void setUp() {
        TestBackend.reset();
        signInAlice();
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    private View open(String category) {
        activity.navigate("expert_list", category, null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("expert_list").getView();
    }

    @Test
    public void connectWithAnExpertByMail() {
        RecyclerView list = open("painting").findViewById(R.id.recyclerView);
        // The painting category has one expert, but its row appears only once the list request has
        // answered.
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Henri Lavaud", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        row.findViewById(R.id.btnConnect).performClick();

        // Connect starts a mailto view intent. The part after the scheme is the expert's address,
        // then a query that holds the user's name and the request text.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        Uri uri = mail.getData();
        assertEquals("mailto", uri.getScheme());
        assertTrue(uri.getSchemeSpecificPart().startsWith("henri@experts.example?"));
        assertTrue(uri.getSchemeSpecificPart().contains("Alice Martin : Looking for information of Art"));
    }

    @Test
    public void categoryWithoutExperts() {
        TextView none = open("sculpture").findViewById(R.id.txtNoExpert);
        await(() -> none.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedListShowsItsMessageAndStopsTheSpinner() {
        String url = System.getProperty("genies.api.url");
        // Nothing listens on port 1, so the list request fails.
        System.setProperty("genies.api.url", "http://127.0.0.1:1/");
        // The API client is cleared along with the URL change, and again after the URL is restored
        // in finally. That way no client is carried from one URL to the other.
        App.restApi = null;
        try {
            View screen = open("painting");
            // A failed request must show the no-expert message and also leave the progress layout
            // gone.
            await(() -> screen.findViewById(R.id.txtNoExpert).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.progressLayout).getVisibility());
        } finally {
            System.setProperty("genies.api.url", url);
            App.restApi = null;
        }
    }
}
