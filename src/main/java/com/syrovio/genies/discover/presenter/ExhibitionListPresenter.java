package com.syrovio.genies.discover.presenter;

import android.content.Context;

import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.timing.model.exhibition.ExhibitionListResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Holds the callback of the exhibition list screen, which subscribes an ExhibitionListObserver to
 * its own request.
 */
public final class ExhibitionListPresenter extends BaseArtCollectionPresenter {
    /**
     * Package-private so the nested observer can read it.
     */
    BaseArtCollectionPresenter.ApiCallback<ExhibitionListResponse> callback;

    public ExhibitionListPresenter(BaseArtCollectionPresenter.ApiCallback<ExhibitionListResponse> callback, Context context) {
        super(context);
        this.callback = callback;
    }

    /**
     * Keeps the subscription on the presenter and passes the result or error to its callback.
     */
    public static final class ExhibitionListObserver implements SingleObserver<ExhibitionListResponse> {
        final ExhibitionListPresenter presenter;

        public ExhibitionListObserver(ExhibitionListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Overwrites the presenter's disposable, so disposing the presenter cancels this
            // request.
            presenter.disposable = d;
        }

        @Override
        public final void onSuccess(ExhibitionListResponse response) {
            // Runs on whatever thread the subscriber chose; this observer does not switch threads.
            presenter.callback.onSuccess(response);
        }

        @Override
        public final void onError(Throwable e) {
            presenter.callback.onError(e);
        }
    }
}
