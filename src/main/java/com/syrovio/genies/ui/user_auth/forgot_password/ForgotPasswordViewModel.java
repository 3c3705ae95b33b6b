/*
 * Sends a forgot-password request for an email and a language and routes the outcome to the
 * attached ForgotPasswordView. The call is subscribed on the io scheduler and observed on the main
 * thread, so the view callbacks run on the UI thread. Errors go to a GenericRetrofitErrorHandler
 * that is given this class as its callback, and it reaches the view through ErrorMsg or
 * ErrorObject.
 */
package com.syrovio.genies.ui.user_auth.forgot_password;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.apis.response.GenericAPIResponse;
import com.syrovio.genies.ui.BasePresenter;
import com.syrovio.genies.ui.user_auth.ForgotPasswordView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordViewModel extends BasePresenter<ForgotPasswordView> implements GenericRetrofitErrorHandler.IErrorCallback {

    GenericRetrofitErrorHandler errorHandler = new GenericRetrofitErrorHandler(this);
    /**
     * Holds the subscription of the latest request so onCleared can dispose it.
     */
    private Disposable disposable;

    public void forgotPassword(String email, String language) {
        User user = new User();
        user.setEmail(email);
        user.setLanguage(language);
        App.getApiService().forgotPassword(user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        ForgotPasswordViewModel.this.disposable = disposable;
                    }

                    @Override
                    public final void onSuccess(Object result) {
                        GenericAPIResponse response = (GenericAPIResponse) result;
                        ForgotPasswordView view = ForgotPasswordViewModel.this.view.get();
                        response.getResponseMessage();
                        // Any successful answer counts as a reset; the response message is not
                        // passed on.
                        view.showResetSuccess("");
                    }

                    @Override
                    public final void onError(Throwable e) {
                        errorHandler.handle(e);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // The screen is gone for good, so a late answer has no view to go to.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void ErrorMsg(String errorMsg) {
        view.get().showError(errorMsg);
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse errorResponse) {
        // A 404 becomes the invalid_email value the fragment recognises. Other codes pass the
        // server message, which the fragment shows as its generic error.
        if (errorResponse.getResponseCode() == 404) {
            view.get().showError("invalid_email");
        } else {
            view.get().showError(errorResponse.getResponseMessage());
        }
    }
}
