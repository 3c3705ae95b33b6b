/*
 * Drives two static text screens of the landing activity through one shared check. Each screen is
 * opened by tag through navigate, its text view must match a string resource, and its back image
 * must remove the fragment again.
 */
package com.syrovio.genies.ui.policy;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.ui.landing_page.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PolicyFragmentsTest {

    private static void showsTextThenGoesBack(String screen, int textView, int content) {
        // Resetting the backend first makes each run start from the same state, even though these
        // screens only show bundled text.
        TestBackend.reset();
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        activity.navigate(screen, "", null);
        // Navigation commits the fragment through the main looper, so the looper is idled before
        // the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getSupportFragmentManager().findFragmentByTag(screen).getView();
        assertEquals(activity.getString(content), ((TextView) view.findViewById(textView)).getText().toString());
        view.findViewById(R.id.imgBack).performClick();
        // The back press also goes through the main looper, so the looper is idled again before
        // checking that the tag no longer finds a fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(screen));
    }

    @Test
    public void privacyPolicy() {
        showsTextThenGoesBack("privacy_policy", R.id.txtPrivacyPolicy, R.string.privacy_policy_content);
    }

    @Test
    public void termsAndConditions() {
        showsTextThenGoesBack("term_and_condition", R.id.txtTermsAndCondition, R.string.terms_of_service_content);
    }
}
