package com.syrovio.genies.ui.collection;

import com.syrovio.genies.apis.response.art_collection.ArtCollection;

import io.b.m;

final class ArtCollectionPresenter$1 implements m {
    final ArtCollectionPresenter presenter;

    ArtCollectionPresenter$1(ArtCollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(io.b.b.b_2 d) {
        // The subscription is stored so the fragment can release it through dispose().
        this.presenter.disposable = d;
    }

    @Override
    public final void a(Object t) {
        ArtCollection artCollectionResponse = (ArtCollection) t;
        // Each emitted value is cast to ArtCollection before it reaches the callback.
        presenter.callback.onSuccess(artCollectionResponse);
    }

    @Override
    public final void a(Throwable e) {
        // Errors go straight to the callback, which hides the progress layout and disposes.
        this.presenter.callback.onError(e);
    }
}
