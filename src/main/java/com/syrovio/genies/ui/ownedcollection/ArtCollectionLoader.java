package com.syrovio.genies.ui.ownedcollection;

import android.content.Context;

import com.syrovio.genies.apis.response.art_collection.ArtCollection;
import com.syrovio.genies.common.BaseArtCollectionPresenter;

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
}
