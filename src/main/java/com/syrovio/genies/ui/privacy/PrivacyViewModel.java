/*
 * Passes errors from its shared error handler to the view's showFatalError, and skips them when
 * the view is gone.
 */
package com.syrovio.genies.ui.privacy;

import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.ui.BasePresenter;

public class PrivacyViewModel extends BasePresenter<PrivacyView> implements GenericRetrofitErrorHandler.IErrorCallback {

    /**
     * Package-visible so PrivacyListObserver can hand load failures to it.
     */
    GenericRetrofitErrorHandler errorHandler = new GenericRetrofitErrorHandler(this);

    @Override
    public void ErrorMsg(String msg) {

        if (this.view.get() != null) {
            this.view.get().showFatalError(msg);
        }
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse genericAPIErrorResponse) {
        if (this.view.get() != null) {
            this.view.get().showFatalError(genericAPIErrorResponse.getResponseMessage());
        }
    }

}
