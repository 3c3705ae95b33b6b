package com.syrovio.genies.ui.ownedcollection;

import android.content.Context;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.response.art_collection.ArtCollection;
import com.syrovio.genies.common.BaseArtCollectionPresenter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The type Art collection loader.
 */
public final class ArtCollectionLoader extends BaseArtCollectionPresenter {
    /**
     * Results from the observer are handed to this callback.
     */
    ApiCallback<ArtCollection> callback;

    /**
     * Instantiates a new Art collection loader.
     *
     * @param callback the callback
     * @param context  the context
     */
    public ArtCollectionLoader(ApiCallback<ArtCollection> callback, Context context) {
        super(context);
        this.callback = callback;
    }

    /**
     * Requests the user's collection of the given type; each result is forwarded to the callback.
     */
    public void loadArts(String userId, String collectionType) {
        App.getApiService().getArtCollection(userId, collectionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionObserver(this));
    }

    /**
     * Observer that passes art collection results to the loader's callback.
     */
    static final class CollectionObserver implements SingleObserver<ArtCollection> {
        /**
         * Forwards each result of the collection request to the loader's callback.
         */
        final ArtCollectionLoader loader;

        /**
         * Instantiates a new observer for the given loader.
         *
         * @param loader the loader
         */
        CollectionObserver(ArtCollectionLoader loader) {
            this.loader = loader;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // The subscription is stored on the loader so it can be disposed of from there.
            loader.disposable = d;
        }

        @Override
        public final void onSuccess(ArtCollection data) {
            loader.callback.onSuccess(data);
        }

        @Override
        public final void onError(Throwable e) {
            // Errors are passed on unchanged. The callback decides how to report them.
            loader.callback.onError(e);
        }
    }
}
