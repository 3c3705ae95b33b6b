/*
 * Shows art collection items as rows with a name and a thumbnail, and reports the tapped item's id
 * to a listener. The list given to the constructor is read directly by getItemCount and
 * onBindViewHolder. Each bind loads the thumbnail behind a tinted spinner, or clears the image
 * when there is no path. It also sets the row's click handler and a zoom-in animation.
 */
package com.syrovio.genies.ui.ownedcollection;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.art_collection.ArtCollectionModel;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.ItemArtBindingBase;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The type Owned collection adapter.
 */
public final class OwnedCollectionAdapter extends RecyclerView.Adapter<OwnedCollectionAdapter.OwnedViewHolder> {

    /**
     * Receives the id of the tapped item; the adapter skips the call when no listener was given.
     */
    public interface OnCollectionSelectedListener {
        void onCollectionSelected(String collectionId);
    }

    /**
     * Held as given, so changes to it show only after the caller notifies the adapter.
     */
    private List<ArtCollectionModel> items;

    private OnCollectionSelectedListener listener;

    public OwnedCollectionAdapter(List<ArtCollectionModel> items, OnCollectionSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    static final class OwnedViewHolder extends RecyclerView.ViewHolder {
        private ItemArtBindingBase binding;

        OwnedViewHolder(ItemArtBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * On item click.
     *
     * @param model the model
     * @param v     the v
     */
    private void onItemClick(ArtCollectionModel model, View v) {
        // A null listener makes taps do nothing.
        if (listener != null) {
            listener.onCollectionSelected(model.getId());
        }
    }

    @Override
    public final OwnedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToParent false, because RecyclerView attaches it itself.
        ItemArtBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.owned_item, parent, false);

        return new OwnedViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(OwnedViewHolder holder, int position) {
        ArtCollectionModel model = items.get(position);
        // The name goes through StringUtils.getDisplayName, as on the edit profile screen.
        holder.binding.nameText.setText(StringUtils.getDisplayName(model.getName()));

        // Items with an empty or missing thumbnail skip the load. A recycled holder may then still
        // show the previous row's image.
        // So the else branch clears that image and any load still pending for the holder.
        if (model.getThumbPath() != null && !model.getThumbPath().isEmpty()) {
            final androidx.swiperefreshlayout.widget.CircularProgressDrawable circularProgressDrawable = new androidx.swiperefreshlayout.widget.CircularProgressDrawable(holder.binding.imageView.getContext());
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            // SRC_IN tints the spinner's stroke blue_read_more while keeping its shape.
            circularProgressDrawable.setColorFilter(ContextCompat.getColor(holder.binding.imageView.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
            circularProgressDrawable.start();
            ((GlideRequests) Glide.with(holder.binding.imageView.getContext()))
                    .load(model.getThumbPath())
                    .placeholder(circularProgressDrawable)
                    .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady(Drawable resource, Object source, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // The spinner is stopped on success and on failure. Returning false in
                            // both cases lets Glide set the image or error drawable itself.
                            circularProgressDrawable.stop();
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object source, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            circularProgressDrawable.stop();
                            return false;
                        }
                    })
                    .into(holder.binding.imageView);
        } else {
            Glide.with(holder.binding.imageView.getContext()).clear(holder.binding.imageView);
        }

        // The listener is replaced on each bind, so a recycled row reports the model now bound to
        // it.
        holder.binding.container.setOnClickListener(v -> onItemClick(model, v));

        // The animation is loaded and set on every bind, so rows play zoom_in again each time they
        // are rebound while scrolling.
        android.view.animation.Animation animation = android.view.animation.AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.zoom_in);
        holder.itemView.setAnimation(animation);
    }
}
