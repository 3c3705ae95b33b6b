/*
 * Sends the near-search request built from a NearbyGalleryRequest and hands the gallery and
 * exhibition response, or the error, to the callback. The subscription is kept for the base
 * class's dispose().
 */
package com.syrovio.genies.discover.presenter;

import android.content.Context;

import com.syrovio.genies.App;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.timing.model.NearbyExhibitionGalleryResponse;
import com.syrovio.genies.discover.model.NearbyGalleryRequest;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the galleries and exhibitions around a point for the map, off the main thread, and
 * delivers them to the callback on the main thread.
 */
public final class GalleryPresenter extends BaseArtCollectionPresenter {
    BaseArtCollectionPresenter.ApiCallback<NearbyExhibitionGalleryResponse> callback;

    public GalleryPresenter(BaseArtCollectionPresenter.ApiCallback<NearbyExhibitionGalleryResponse> callback, Context context) {
        super(context);
        this.callback = callback;
    }

    public final void getNearbyGalleries(NearbyGalleryRequest request) {
        // Arguments go longitude first, then latitude, then radius, as strings unchanged from the
        // request. The order must match the service method's parameters, or the search centres on
        // swapped coordinates.
        App.getApiService().getExhibitionGalleryNearBy(request.longitude, request.latitude, request.radius)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NearbyExhibitionGalleryResponse>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        // Replaced by each new search, so dispose() cancels only the latest one.
                        GalleryPresenter.this.disposable = disposable;
                    }

                    @Override
                    public final void onSuccess(NearbyExhibitionGalleryResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // Errors are passed on raw; the callback can turn them into text with
                        // getErrorMessage.
                        callback.onError(e);
                    }
                });
    }
}
