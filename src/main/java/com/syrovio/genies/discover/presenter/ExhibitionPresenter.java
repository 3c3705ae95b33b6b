/*
 * Fetches one exhibition by id off the main thread and hands the response or error to the callback
 * on the main thread. The subscription is stored for the base class's dispose().
 */
package com.syrovio.genies.discover.presenter;

import android.content.Context;

import com.syrovio.genies.App;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.timing.model.exhibition.ExhibitionDetailResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one exhibition by id for the details, programs and map screens.
 */
public final class ExhibitionPresenter extends BaseArtCollectionPresenter {
    BaseArtCollectionPresenter.ApiCallback<ExhibitionDetailResponse> callback;

    public ExhibitionPresenter(BaseArtCollectionPresenter.ApiCallback<ExhibitionDetailResponse> callback, Context context) {
        super(context);
        this.callback = callback;
    }

    /**
     * Each call starts a fresh request and replaces the stored subscription, so only the latest
     * can be cancelled through dispose().
     */
    public final void loadExhibition(String exhibitionId) {
        App.getApiService().getExhibition(exhibitionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ExhibitionDetailResponse>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        // Stored before any result arrives, so disposing during the request stops
                        // the callback from firing.
                        ExhibitionPresenter.this.disposable = disposable;
                    }

                    @Override
                    public final void onSuccess(ExhibitionDetailResponse response) {
                        // Delivered on the main thread by observeOn.
                        callback.onSuccess(response);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }
}
