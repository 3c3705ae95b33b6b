/*
 * Checks that an error answer's body reaches the screen. A SignUpPresenter with a recording
 * ForgotPasswordView signs up with details the seed data already holds, and the test polls until
 * the view records something. showError stores the message and showResetSuccess stores "success",
 * so the list shows which callback ran and with what text.
 */
package com.syrovio.genies.apis;

import android.os.Looper;

import com.syrovio.genies.TestBackend;
import com.syrovio.genies.ui.user_auth.ForgotPasswordView;
import com.syrovio.genies.ui.user_auth.signup.SignUpPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GenericRetrofitErrorHandlerTest {
    private final List<String> shown = new ArrayList<>();
    private final ForgotPasswordView view = new ForgotPasswordView() {
        @Override
        public void showError(String msg) {
            shown.add(msg);
        }

        @Override
        public void showResetSuccess(String msg) {
            shown.add("success");
        }
    };

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void notFoundBodyFromServerBecomesTheScreensMessage() throws InterruptedException {
        SignUpPresenter presenter = new SignUpPresenter();
        presenter.setView(view);
        // The seed's registered user already has this e-mail: the server answers 404 with a JSON body.
        presenter.signUp("Alice Martin", "Secret123", "alice@example.com", "0600000001", true);
        // The answer arrives from another thread and is delivered through the main looper. Up to
        // 500 rounds of 10 ms, about 5 seconds, are allowed, stopping as soon as anything is
        // shown.
        for (int i = 0; i < 500 && shown.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one entry, the server's "already_present", must be recorded; a success or a
        // second message fails the test.
        assertEquals(List.of("already_present"), shown);
    }
}
