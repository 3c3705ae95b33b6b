/*
 * Turns network errors from a scan lookup into a message for the scan screen. The
 * GenericRetrofitErrorHandler built here calls back into ErrorMsg or ErrorObject. Both forward a
 * string to the listener's onScanError; ErrorObject uses the error body's response message.
 */
package com.syrovio.genies.ui.landing_page.scan.qrcode;

import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.ui.BasePresenter;
import com.syrovio.genies.ui.landing_page.scan.ScanResultListener;

public class QrCodePresenter extends BasePresenter<ScanResultListener> implements GenericRetrofitErrorHandler.IErrorCallback {
    /**
     * Package-private, so the scanner fragment can pass lookup failures to handle directly.
     */
    GenericRetrofitErrorHandler errorHandler;

    public QrCodePresenter() {
        this.errorHandler = new GenericRetrofitErrorHandler(this);
    }


    @Override
    public void ErrorMsg(String msg) {
        this.view.get().onScanError(msg);
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse GenericAPIErrorResponse) {
        this.view.get().onScanError(GenericAPIErrorResponse.getResponseMessage());
    }
}
