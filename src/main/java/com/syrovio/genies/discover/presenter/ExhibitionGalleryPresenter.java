/*
 * Fetches the gallery list and the exhibition list as one result: Single.zip waits for both
 * responses and pairs them in an ExhibitionGalleryResult. Work starts on the io scheduler and
 * results arrive on the main thread. The subscription is stored on the base presenter so that
 * dispose() can cancel it.
 */
package com.syrovio.genies.discover.presenter;

import android.content.Context;

import com.syrovio.genies.App;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.timing.model.exhibition.ExhibitionListResponse;
import com.syrovio.genies.timing.model.gallery.GalleryListResponse;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the gallery list and the exhibition list together; the callback gets both at once, or the
 * first failure.
 */
public final class ExhibitionGalleryPresenter extends BaseArtCollectionPresenter {
    BaseArtCollectionPresenter.ApiCallback<ExhibitionGalleryResult> callback;

    public ExhibitionGalleryPresenter(BaseArtCollectionPresenter.ApiCallback<ExhibitionGalleryResult> callback, Context context) {
        super(context);
        this.callback = callback;
    }

    /**
     * If either request fails, zip disposes the other and only onError runs; onSuccess runs only
     * when both succeed.
     */
    public final void loadGalleriesAndExhibitions() {
        // ExhibitionGalleryResult::new is the zipper: the first source's value becomes galleries
        // and the second's becomes exhibitions.
        Single.zip(App.getApiService().getGalleries(), App.getApiService().getExhibitions(), ExhibitionGalleryResult::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ExhibitionGalleryResult>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        // Each call overwrites the stored disposable, so after two loads dispose()
                        // reaches only the later one.
                        ExhibitionGalleryPresenter.this.disposable = disposable;
                    }

                    @Override
                    public final void onSuccess(ExhibitionGalleryResult result) {
                        // Runs on the main thread because of observeOn, so the callback may update
                        // views.
                        callback.onSuccess(result);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Both lists of one load.
     */
    public static final class ExhibitionGalleryResult {
        public final GalleryListResponse galleries;
        public final ExhibitionListResponse exhibitions;

        public ExhibitionGalleryResult(GalleryListResponse galleries, ExhibitionListResponse exhibitions) {
            this.galleries = galleries;
            this.exhibitions = exhibitions;
        }
    }
}
