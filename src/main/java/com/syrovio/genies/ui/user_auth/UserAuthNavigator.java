/*
 * Requests to switch between the sign-in, sign-up and forgot-password screens of the
 * authentication flow.
 */
package com.syrovio.genies.ui.user_auth;

public interface UserAuthNavigator {
    void showSignIn();

    void showForgotPassword();

    void showSignUp();
}
