/*
 * Stops a cell's spinner placeholder once its bitmap is ready, and otherwise leaves the result to
 * Glide.
 */
package com.syrovio.genies.ui.browse;

import android.graphics.Bitmap;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class ExhibitionImageListener implements RequestListener<Bitmap> {
    final ExhibitionAdapter adapter;
    final CircularProgressDrawable progressDrawable;

    ExhibitionImageListener(ExhibitionAdapter exhibitionAdapter, CircularProgressDrawable progressDrawable) {
        adapter = exhibitionAdapter;
        this.progressDrawable = progressDrawable;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false after stopping lets Glide still place the bitmap into the view.
        progressDrawable.stop();
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false keeps Glide's usual failure handling.
        return false;
    }
}
