package com.syrovio.genies.ui.browse;

import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;

/**
 * Stops the placeholder spinner when the gallery image is ready. The adapter reference is not
 * read.
 */
final class GalleryImageListener implements RequestListener<Drawable> {
    final GalleryAdapter adapter;
    final CircularProgressDrawable progressDrawable;

    GalleryImageListener(GalleryAdapter galleryAdapter, CircularProgressDrawable progressDrawable) {
        adapter = galleryAdapter;
        this.progressDrawable = progressDrawable;
    }

    /**
     * Returning false lets Glide put the drawable in the view.
     */
    @Override
    public boolean a(DataSource dataSource) {
        progressDrawable.stop();
        return false;
    }

    /**
     * On failure the spinner keeps running, and Glide handles the error.
     */
    @Override
    public boolean a() {
        return false;
    }
}
