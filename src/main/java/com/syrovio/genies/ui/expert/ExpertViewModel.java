/*
 * Passes request failures to the attached ExpertView as an error message, and does nothing once
 * the view has been collected.
 */
package com.syrovio.genies.ui.expert;

import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.ui.BasePresenter;

public class ExpertViewModel extends BasePresenter<ExpertView> implements GenericRetrofitErrorHandler.IErrorCallback {

    private GenericRetrofitErrorHandler errorHandler = new GenericRetrofitErrorHandler(this);

    @Override
    public void ErrorMsg(String msg) {

        if (this.view.get() != null) {
            this.view.get().showError(msg);
        }
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse genericAPIErrorResponse) {
        // Only the response message of the API error object is shown.
        if (this.view.get() != null) {
            this.view.get().showError(genericAPIErrorResponse.getResponseMessage());
        }
    }

}
