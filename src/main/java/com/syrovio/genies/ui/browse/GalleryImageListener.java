/*
 * Stops a gallery cell's spinner placeholder once the image is ready, and leaves the rest to
 * Glide.
 */
package com.syrovio.genies.ui.browse;

import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class GalleryImageListener implements RequestListener<Drawable> {
    final GalleryAdapter adapter;
    final CircularProgressDrawable progressDrawable;

    GalleryImageListener(GalleryAdapter galleryAdapter, CircularProgressDrawable progressDrawable) {
        adapter = galleryAdapter;
        this.progressDrawable = progressDrawable;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false after stopping still lets Glide set the drawable on the view.
        progressDrawable.stop();
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false keeps Glide's usual failure handling.
        return false;
    }
}
