package com.syrovio.genies.ui.user_auth.forgot_password;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.apis.response.GenericAPIResponse;
import com.syrovio.genies.ui.BasePresenter;
import com.syrovio.genies.ui.user_auth.ForgotPasswordView;

import io.b.m;

/**
 * Sends the forgot-password request and turns success, a 404 or any other failure into calls on
 * the view.
 */
public class ForgotPasswordViewModel extends BasePresenter<ForgotPasswordView> implements GenericRetrofitErrorHandler.IErrorCallback {

    GenericRetrofitErrorHandler errorHandler = new GenericRetrofitErrorHandler(this);

    public void forgotPassword(String email, String language) {
        User user = new User();
        user.setEmail(email);
        user.setLanguage(language);
        // The request runs on one scheduler while its results are delivered on another.
        App.getApiService().forgotPassword(user)
                .a(io.b.a.b.a_2.a())
                .b(io.b.h.a_2.b())
                .a(new m() {
                    @Override
                    public final void a(io.b.b.b_2 disposable) {}

                    @Override
                    public final void a(Object result) {
                        GenericAPIResponse response = (GenericAPIResponse) result;
                        ForgotPasswordView view = viewReference.get();
                        response.getResponseMessage();
                        view.showResetSuccess("");
                    }

                    @Override
                    public final void a(Throwable e) {
                        // Failures go to the error handler, which calls back into ErrorMsg or
                        // ErrorObject.
                        errorHandler.handle(e);
                    }
                });
    }

    @Override
    public void ErrorMsg(String errorMsg) {
        // The view replaces this raw message with a generic one unless it equals "invalid_email".
        viewReference.get().showError(errorMsg);
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse errorResponse) {
        // A 404 means no account matches the email, so it is reported with the "invalid_email"
        // marker.
        if (errorResponse.getResponseCode() == 404) {
            viewReference.get().showError("invalid_email");
        } else {
            viewReference.get().showError(errorResponse.getResponseMessage());
        }
    }
}
