/*
 * Builds the registration request from the sign-up input, sends it through the app API service and
 * routes the outcome back to the attached ForgotPasswordView. Success calls showResetSuccess;
 * failures go to GenericRetrofitErrorHandler, which calls ErrorMsg or ErrorObject on this
 * presenter, and both forward to showError. Each callback reads view.get(), so a view must be
 * attached before a response arrives.
 */
package com.syrovio.genies.ui.user_auth.signup;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.request.RequestUser;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.apis.response.GenericAPIResponse;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.ui.BasePresenter;
import com.syrovio.genies.ui.user_auth.ForgotPasswordView;
import com.syrovio.genies.util.UserSession;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignUpPresenter extends BasePresenter<ForgotPasswordView> implements GenericRetrofitErrorHandler.IErrorCallback {

    /**
     * Created with this presenter as its callback target, so handled errors come back through
     * ErrorMsg or ErrorObject.
     */
    GenericRetrofitErrorHandler errorHandler = new GenericRetrofitErrorHandler(this );

    public void signUp(String fullName, String password, String email, String phoneNumber, Boolean receiveNotification) {
        User user = new User();
        Name name = new Name();
        // The same full name is sent for both language variants.
        name.setEnName(fullName);
        name.setFrName(fullName);
        // "English" maps to "en"; any other stored language value maps to "fr".
        user.setLanguage(UserSession.getLanguage().equals("English") ? "en" : "fr");
        user.setName(name);
        user.setEmail(email);
        user.setPassword(password);
        user.setPhone(phoneNumber);
        // New accounts are sent as not yet email-validated and flagged as coming from the app.
        user.is_email_validated = false;
        user.receive_notification = receiveNotification;
        RequestUser requestUser = new RequestUser();
        requestUser.setUser(user);
        requestUser.isUserFromApp = true;
        // Sent on the io scheduler and observed on the main thread; result and error callbacks call
        // back into the view.
        App.getApiService().signUp(requestUser).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Object result) {
                GenericAPIResponse response = (GenericAPIResponse) result;
                ForgotPasswordView signUpView = view.get();
                response.getResponseMessage();
                // An empty string is passed; the view shows its own fixed success text.
                signUpView.showResetSuccess("");
            }

            @Override
            public void onError(Throwable e) {
                errorHandler.handle(e);
            }
        });
    }

    @Override
    public void ErrorMsg(String error_message) {
        view.get().showError(error_message);
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse errorResponse) {
        // A 404 becomes the "already_present" token that SignUpFragment.showError matches by exact
        // string, so both sides must change together.
        if (errorResponse.getResponseCode() == 404) {
            view.get().showError("already_present");
        } else {
            view.get().showError("other");
        }
    }
}
