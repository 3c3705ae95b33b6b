package com.syrovio.genies.ui.ownedcollection;

import com.syrovio.genies.apis.response.art_collection.ArtCollection;

import io.b.m;

/**
 * Observer that passes art collection results to the loader's callback.
 */
public final class ArtCollectionLoader$1 implements m<ArtCollection> {
/**
 * Forwards each result of the collection request to the loader's callback.
 */
final ArtCollectionLoader loader;

/**
 * Instantiates a new observer for the given loader.
 *
 * @param loader the loader
 */
public ArtCollectionLoader$1(ArtCollectionLoader loader) {
        this.loader = loader;
        }

@Override
public final void a(io.b.b.b_2 d) {
        // The subscription is stored on the loader so it can be disposed of from there.
        loader.disposable = d;
        }

@Override
public final void a(ArtCollection data) {
        loader.callback.onSuccess(data);
        }

@Override
public final void a(Throwable e) {
        // Errors are passed on unchanged. The callback decides how to report them.
        loader.callback.onError(e);
        }
}
