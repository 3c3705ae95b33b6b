/*
 * Checks the activity that handles emailed links. A reset-password link reveals the password
 * fields once checked, accepts only matching passwords and then opens sign-in. A used reset link
 * is refused. An email-validation link shows its outcome in a text view and refuses reuse. Links
 * come from the last mail the backend recorded, so each test first calls the API to make the
 * server send one. open builds the activity from a view intent carrying the link.
 */
package com.syrovio.genies.ui.validation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.apis.request.RequestUser;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.ui.user_auth.UserAuthActivity;
import com.syrovio.genies.util.UserSession;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.syrovio.genies.ui.AccountScreens.await;
import static com.syrovio.genies.ui.AccountScreens.callbackErrors;
import static com.syrovio.genies.ui.AccountScreens.settle;
import static com.syrovio.genies.ui.AccountScreens.signInAlice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ValidationActivityTest {
    /**
     * The backend returned by reset; lastMail on it supplies the links.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.reset();
    }

    private ValidationActivity open(String link) {
        return Robolectric.buildActivity(ValidationActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    /**
     * Compares the latest toast with a string resource. It gives false while no toast has been
     * shown, since equals on a null argument is false.
     */
    private static boolean toast(ValidationActivity activity, int message) {
        return activity.getString(message).equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordByLink() {
        // Alice is signed in first so the end of the test can check that resetting her password
        // leaves the session user as it was.
        signInAlice();
        User alice = new User();
        alice.setEmail("alice@example.com");
        App.getApiService().forgotPassword(alice).blockingGet();
        ValidationActivity activity = open(server.lastMail("alice@example.com"));
        EditText password = activity.findViewById(R.id.edtPassword);
        EditText confirm = activity.findViewById(R.id.edtConfirmPassword);
        // The link is checked asynchronously, and the password field becomes visible only when the
        // check succeeds.
        await(() -> password.getVisibility() == View.VISIBLE);
        assertTrue(toast(activity, R.string.validatedFwdPassword));

        // A mismatched confirmation gives the wrongPassword toast straight after the click, so no
        // await is needed.
        password.setText("NewSecret1");
        confirm.setText("NewSecret2");
        activity.findViewById(R.id.btnResetPassword).performClick();
        assertTrue(toast(activity, R.string.wrongPassword));

        password.setText("NewSecret1");
        confirm.setText("NewSecret1");
        activity.findViewById(R.id.btnResetPassword).performClick();
        // On success the activity finishes, shows passwordReset and starts the sign-in screen.
        await(activity::isFinishing);
        assertTrue(toast(activity, R.string.passwordReset));
        assertEquals(UserAuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signing in through the API with the new password shows that the server stored it.
        alice.setPassword("NewSecret1");
        assertEquals("Alice Martin", App.getApiService().signIn(alice).blockingGet().getData().getName().getEnName());
        assertEquals("the signed-in user stays as it was", "Alice Martin", UserSession.getUser().getName().getEnName());
    }

    @Test
    public void leavingBeforeTheResetLinkIsCheckedRaisesNothing() {
        User alice = new User();
        alice.setEmail("alice@example.com");
        App.getApiService().forgotPassword(alice).blockingGet();
        List<Throwable> errors = callbackErrors();
        // The activity is created and destroyed while this thread holds the server's monitor, so
        // server work guarded by it can run only after the activity is gone. settle then lets the
        // answer arrive, and its callback must add nothing to the list from callbackErrors.
        synchronized (server) {
            Robolectric.buildActivity(ValidationActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(server.lastMail("alice@example.com")))).setup().destroy();
        }
        settle();
        assertEquals(List.of(), errors);
    }

    @Test
    public void usedResetLinkIsRefused() {
        User alice = new User();
        alice.setEmail("alice@example.com");
        App.getApiService().forgotPassword(alice).blockingGet();
        String link = server.lastMail("alice@example.com");
        open(link);
        // The first opening uses up the link. Waiting for its toast makes sure that check has
        // finished before the link is opened again.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        ValidationActivity again = open(link);
        // The second opening must show the failure toast and keep the password field hidden.
        await(() -> toast(again, R.string.failedValidateFwdPassword));
        assertEquals(View.GONE, again.findViewById(R.id.edtPassword).getVisibility());
    }

    @Test
    public void emailValidationByLink() {
        User user = new User();
        Name name = new Name();
        name.setEnName("Bruno Keller");
        name.setFrName("Bruno Keller");
        user.setName(name);
        user.setEmail("bruno@example.com");
        user.setPassword("secret1");
        // The new user is sent as not yet validated, and the mail then recorded for the address
        // supplies the validation link.
        user.is_email_validated = false;
        RequestUser request = new RequestUser();
        request.setUser(user);
        App.getApiService().signUp(request).blockingGet();
        String link = server.lastMail("bruno@example.com");

        ValidationActivity activity = open(link);
        TextView message = activity.findViewById(R.id.responseTextView);
        // The outcome text is filled in asynchronously, so the test waits until it is non-empty
        // before comparing.
        await(() -> message.getText().length() > 0);
        assertEquals("Link validated", message.getText().toString());

        ValidationActivity again = open(link);
        TextView refused = again.findViewById(R.id.responseTextView);
        await(() -> refused.getText().length() > 0);
        // Reusing the link shows the refusal text, and clickToSign must then open the sign-in
        // screen.
        assertEquals("Invalid or expired link", refused.getText().toString());
        again.findViewById(R.id.clickToSign).performClick();
        assertEquals(UserAuthActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
