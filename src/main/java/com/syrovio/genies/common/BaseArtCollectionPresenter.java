package com.syrovio.genies.common;

import android.content.Context;

import com.syrovio.genies.R;
import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;

import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters that load one request for a screen: keeps the request's subscription so
 * the screen can release it, and turns a failure into the text shown to the user.
 */
public class BaseArtCollectionPresenter {
    /**
     * Set by the observer of the running request.
     */
    public Disposable disposable;
    protected Context context;

    public BaseArtCollectionPresenter(Context context) {
        this.context = context;
    }

    public void dispose() {
        // Can be called repeatedly, or before any request. A null or already disposed subscription
        // is left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The message of the error handler for this failure, or the generic somethingWentWrong text
     * when it gives none.
     */
    public String getErrorMessage(Throwable throwable) {
        // A one-element array lets the anonymous callback write back a result. A plain local would
        // have to be effectively final.
        final String[] message = {null};
        new GenericRetrofitErrorHandler(new GenericRetrofitErrorHandler.IErrorCallback() {
            @Override
            public void ErrorObject(GenericAPIErrorResponse errorObject) {
                message[0] = errorObject.getResponseMessage();
            }

            @Override
            public void ErrorMsg(String errorMsg) {
                message[0] = errorMsg;
            }
        }).handle(throwable);
        // Read right after handle() returns, so only a callback fired during handle() counts. A
        // callback that leaves null also falls back to the generic text.
        return message[0] != null ? message[0] : context.getString(R.string.somethingWentWrong);
    }

    /**
     * Receives the result of a presenter's request on the main thread.
     */
    public interface ApiCallback<T> {
        void onSuccess(T data);

        void onError(Throwable e);
    }
}
