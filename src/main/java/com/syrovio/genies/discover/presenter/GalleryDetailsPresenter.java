/*
 * Fetches a gallery and its art collection for the same id and joins them into one
 * GalleryDetailsResponse with Single.zip, delivered on the main thread. The subscription is kept
 * on the base presenter so the screen can cancel both requests through dispose().
 */
package com.syrovio.genies.discover.presenter;

import android.content.Context;

import com.syrovio.genies.App;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.discover.model.gallery.GalleryDetailsResponse;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a gallery and the arts it shows together; the callback gets both at once, or the first
 * failure.
 */
public final class GalleryDetailsPresenter extends BaseArtCollectionPresenter {
    BaseArtCollectionPresenter.ApiCallback<GalleryDetailsResponse> callback;

    public GalleryDetailsPresenter(BaseArtCollectionPresenter.ApiCallback<GalleryDetailsResponse> callback, Context context) {
        super(context);
        this.callback = callback;
    }

    public final void loadGalleryDetails(String galleryId) {
        // The zipper keeps only the collection's getData() list. If either request fails, zip
        // disposes the other and the callback gets just that error.
        Single.zip(App.getApiService().getGallery(galleryId), App.getApiService().getGalleryArtistCollection(galleryId),
                (gallery, artists) -> new GalleryDetailsResponse(gallery, artists.getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GalleryDetailsResponse>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        // A repeat load overwrites this, which leaves the earlier subscription out
                        // of reach of dispose().
                        GalleryDetailsPresenter.this.disposable = disposable;
                    }

                    @Override
                    public final void onSuccess(GalleryDetailsResponse response) {
                        // Runs on the main thread, so the callback may touch views.
                        callback.onSuccess(response);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }
}
