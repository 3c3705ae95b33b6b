/*
 * Exercises the sign-in activity against the test backend: email and password, Facebook and Google
 * answers, sign-up, and forgot password. The helpers idle the main looper, find the fragment
 * currently shown in the inner container, and type into or click its views. assertSignedInAs waits
 * for the activity to finish, then checks that the landing screen started and what the session
 * holds. Social answers are injected with receiveResult on the intent the activity itself started.
 * The last test holds the server's monitor while the screen is left, so the answer to the request
 * arrives late.
 */
package com.syrovio.genies.ui.user_auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.user_auth.signin.SignInFragment;
import com.syrovio.genies.util.UserSession;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import backend.BackendServer;

import static com.syrovio.genies.ui.AccountScreens.await;
import static com.syrovio.genies.ui.AccountScreens.callbackErrors;
import static com.syrovio.genies.ui.AccountScreens.settle;
import static com.syrovio.genies.ui.AccountScreens.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserAuthActivityTest {
    /**
     * The backend returned by reset; the tests read the mail it recorded through lastMail.
     */
    private BackendServer server;
    private UserAuthActivity activity;

    @Before
    public void setUp() {
        server = TestBackend.reset();
        activity = Robolectric.buildActivity(UserAuthActivity.class).setup().get();
    }

    private Fragment screen() {
        // Idling first commits any pending fragment transaction. Every type and click goes through
        // this, so each acts on the screen shown at that moment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.innerContainer);
    }

    private void type(int id, String text) {
        ((EditText) screen().getView().findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen().getView().findViewById(id).performClick();
    }

    private void assertSignedInAs(String name) {
        // Sign-in finishes asynchronously. Waiting for the activity to finish makes sure the
        // session has been written before it is read.
        await(activity::isFinishing);
        assertEquals(LandingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserSession.isLoggedIn());
        assertEquals(name, UserSession.getUser().getName().getEnName());
    }

    @Test
    public void signInWithEmailAndPassword() {
        type(R.id.edtEmail, "alice@example");
        type(R.id.edtPassword, "Secret123");
        click(R.id.btnSignIn);
        // An address with no dot after the at sign shows the email error, and no session starts.
        assertEquals(activity.getString(R.string.error_valid_email), snackbar(activity));
        assertFalse(UserSession.isLoggedIn());

        type(R.id.edtEmail, "alice@example.com");
        click(R.id.btnSignIn);
        assertSignedInAs("Alice Martin");
    }

    /** Taps the Facebook button and hands the login back as the Facebook activity returns it. */
    private void facebookAnswers(String userId) throws Exception {
        // Reads the login request that the Facebook SDK packed into the started intent and builds
        // an access token for the given user id. It then delivers an OK result in the form the SDK
        // reads back.
        click(R.id.imgFacebook);
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        Parcelable request = login.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("token", "0000000000", userId, Arrays.asList("public_profile", "email"), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // The SDK's result factory is not public, so it is reached by reflection with
        // setAccessible. Its parameter type is taken from the request object's own class.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));
    }

    @Test
    public void signInWithFacebookAnswer() throws Exception {
        facebookAnswers("social-alice-1");
        assertSignedInAs("Alice Martin");
        // A Facebook sign-in also records the f_login preference.
        assertTrue(App.getPreferences().getBoolean("f_login", false));
    }

    @Test
    public void newFacebookAccountOpensTheProfile() throws Exception {
        facebookAnswers("social-new-7");
        // A Facebook id with no matching account still signs in, with an empty English name.
        // Tapping the fourth bar item of a fresh landing activity must then bring up nav_view.
        assertSignedInAs("");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.linearLayoutBar4).performClick();
        await(() -> landing.findViewById(R.id.nav_view) != null);
    }

    @Test
    public void signInWithGoogleAnswer() {
        click(R.id.imgGmail);
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled Google result must leave the sign-in activity open.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        click(R.id.imgGmail);
        signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The OK result carries the account id, display name and email as plain extras. These
        // become the session user and set the Google-login flag.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("id", "google-77").putExtra("displayName", "Gabriel Roy").putExtra("email", "gabriel@example.com"));
        assertSignedInAs("Gabriel Roy");
        assertTrue(UserSession.isGoogleLogin());
    }

    @Test
    public void signUpThenBackToSignIn() {
        click(R.id.llSignUp);
        type(R.id.edtFullName, "Bruno Keller");
        type(R.id.edtEmail, "bruno@example.com");
        // A three-character password gives the password error. "secret1", with seven characters,
        // is then accepted.
        type(R.id.edtPassword, "123");
        click(R.id.btnSignUp);
        assertEquals(activity.getString(R.string.error_valid_password), snackbar(activity));

        type(R.id.edtPassword, "secret1");
        click(R.id.btnSignUp);
        await(() -> activity.getString(R.string.register_success_msg).equals(snackbar(activity)));
        // Registration must mail the new address a link containing email-validate.
        assertTrue(server.lastMail("bruno@example.com").contains("/email-validate/"));
        // Two seconds after the success message, the inner container must show the sign-in screen
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen() instanceof SignInFragment);
    }

    @Test
    public void signUpWithTakenEmail() {
        click(R.id.llSignUp);
        type(R.id.edtFullName, "Alice Again");
        type(R.id.edtEmail, "alice@example.com");
        type(R.id.edtPassword, "secret1");
        click(R.id.btnSignUp);
        await(() -> activity.getString(R.string.already_present).equals(snackbar(activity)));
    }

    @Test
    public void forgotPassword() {
        click(R.id.txtForgotPassword);
        type(R.id.edtEmail, "nobody@example.com");
        click(R.id.btnForgotPassword);
        // An unknown address gives the invalid-email message, and no mail is recorded for it.
        await(() -> activity.getString(R.string.forgot_pwd_invalid_email_msg).equals(snackbar(activity)));
        assertNull(server.lastMail("nobody@example.com"));

        type(R.id.edtEmail, "alice@example.com");
        click(R.id.btnForgotPassword);
        await(() -> activity.getString(R.string.reset_password_msg).equals(snackbar(activity)));
        assertTrue(server.lastMail("alice@example.com").contains("/reset-password/"));
    }

    @Test
    public void leavingForgotPasswordBeforeItsAnswerRaisesNothing() {
        click(R.id.txtForgotPassword);
        type(R.id.edtEmail, "alice@example.com");
        List<Throwable> errors = callbackErrors();
        // The click, the back press and the fragment change all run while this thread holds the
        // server's monitor. Any server work guarded by that monitor therefore waits until the
        // forgot-password screen has been left.
        synchronized (server) {
            click(R.id.btnForgotPassword);
            activity.onBackPressed();
            screen();
        }
        // settle lets the delayed answer arrive. Its callback must add nothing to the list from
        // callbackErrors.
        settle();
        assertEquals(List.of(), errors);
    }
}
