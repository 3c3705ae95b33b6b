/*
 * Fetches one page of art at a time from the API service and passes the result or error to the
 * attached ArtListView. Requests run on the io scheduler and results come back on the main thread,
 * so the view is updated on the UI thread. Failures go to GenericRetrofitErrorHandler, which calls
 * back ErrorMsg or ErrorObject here. All three result paths skip the view when view.get() returns
 * null.
 */
package com.syrovio.genies.ui.browse;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.apis.response.arts.ArtListResponse;
import com.syrovio.genies.ui.BasePresenter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ArtListPresenter extends BasePresenter<ArtListView> implements GenericRetrofitErrorHandler.IErrorCallback {

    private GenericRetrofitErrorHandler errorHandler = new GenericRetrofitErrorHandler(this);


    /**
     * Called by the error handler with a plain message.
     */
    @Override
    public void ErrorMsg(String message) {
        if (view.get() != null) {
            view.get().showError(message);
        }
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse errorObj) {
        if (view.get() != null) {
            view.get().showError(errorObj.getResponseMessage());
        }
    }

    final void loadArtList(int currentPage) {
        // Each call asks for the given page with a page size of 20.
        App.getApiService().getArtList(currentPage, 20).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object o) {
                // The observer is raw, so the result is cast to ArtListResponse.
                ArtListResponse response = (ArtListResponse) o;
                if (view.get() != null) {
                    view.get().showArts(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                errorHandler.handle(e);
            }
        });
    }
}
