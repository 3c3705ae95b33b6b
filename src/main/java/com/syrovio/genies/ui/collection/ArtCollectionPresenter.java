package com.syrovio.genies.ui.collection;

import android.content.Context;

import com.syrovio.genies.apis.response.art_collection.ArtCollection;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.common.BaseArtCollectionPresenter.ApiCallback;

/**
 * Holds the callback that receives the collection result or error.
 */
public final class ArtCollectionPresenter extends BaseArtCollectionPresenter {
    ApiCallback<ArtCollection> callback;

    public ArtCollectionPresenter(ApiCallback<ArtCollection> callback, Context context) {
        super(context);
        this.callback = callback;
    }
}
