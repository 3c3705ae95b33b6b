/*
 * Presenter for the scan screen that turns API failures into onScanError calls on the attached
 * ScanResultListener, through GenericRetrofitErrorHandler.
 */
package com.syrovio.genies.ui.landing_page.scan;

import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.ui.BasePresenter;

public class ScanViewModel extends BasePresenter<ScanResultListener> implements GenericRetrofitErrorHandler.IErrorCallback {

    /**
     * Takes this presenter as its callback; ScanFragment hands failed requests to its handle
     * method.
     */
    GenericRetrofitErrorHandler errorHandler = new GenericRetrofitErrorHandler(this);

    @Override
    public void ErrorMsg(String msg) {
        // Both error callbacks pass the message on only while a view is attached.
        if(view.get() != null)
           view.get().onScanError(msg);
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse response) {
        if(view.get() != null)
            view.get().onScanError(response.getResponseMessage());
    }
}
