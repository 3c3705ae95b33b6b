/*
 * Callbacks a forgot-password screen receives with the outcome of a reset request.
 */
package com.syrovio.genies.ui.user_auth;

public interface ForgotPasswordView {
    void showError(String msg);
    void showResetSuccess(String msg);
}
