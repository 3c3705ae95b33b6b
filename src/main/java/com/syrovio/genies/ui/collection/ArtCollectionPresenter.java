/*
 * Fetches a user's owned art collection through the app's API service and hands the result to an
 * ApiCallback. loadOwnedArts runs the request on an IO thread and delivers it on the main thread.
 * It subscribes a CollectionObserver, which stores the subscription in the presenter's inherited
 * disposable field and relays success or failure to the presenter's callback.
 */
package com.syrovio.genies.ui.collection;

import android.content.Context;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.response.art_collection.ArtCollection;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.common.BaseArtCollectionPresenter.ApiCallback;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ArtCollectionPresenter extends BaseArtCollectionPresenter {
    /**
     * Receives the response or the error; it is set once, in the constructor.
     */
    ApiCallback<ArtCollection> callback;

    public ArtCollectionPresenter(ApiCallback<ArtCollection> callback, Context context) {
        super(context);
        this.callback = callback;
    }

    public void loadOwnedArts(String userId) {
        App.getApiService().getArtCollection(userId, "owned")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionObserver(this));
    }

    /**
     * This is a raw SingleObserver, so onSuccess receives an Object that must be cast to
     * ArtCollection.
     */
    static final class CollectionObserver implements SingleObserver {
        final ArtCollectionPresenter presenter;

        CollectionObserver(ArtCollectionPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Stored in the presenter's inherited disposable field as soon as the subscription
            // starts, before any result arrives.
            this.presenter.disposable = d;
        }

        @Override
        public final void onSuccess(Object t) {
            ArtCollection artCollectionResponse = (ArtCollection) t;
            presenter.callback.onSuccess(artCollectionResponse);
        }

        @Override
        public final void onError(Throwable e) {
            this.presenter.callback.onError(e);
        }
    }
}
