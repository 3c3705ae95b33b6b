/*
 * Binds a list of ArtCollectionModel items to grid cells inflated from R.layout.owned_item. Each
 * bound cell shows the formatted name and plays a zoom-in animation. When a thumbnail path exists,
 * it also loads the thumbnail with Glide behind a spinning progress placeholder. A tap on the
 * cell's container passes the item's id to the ItemClickListener.
 */
package com.syrovio.genies.ui.collection;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.art_collection.ArtCollectionModel;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.ItemArtBindingBase;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public final class ArtGridAdapter extends RecyclerView.Adapter {
    /**
     * The list is used directly for the count and for lookups by position, and this adapter makes
     * no notify calls.
     */
    private List<ArtCollectionModel> items;
    private ItemClickListener listener;

    ArtGridAdapter(List<ArtCollectionModel> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * With a null listener, taps do nothing; only the item's id is passed on.
     */
    private void notifyItemClicked(ArtCollectionModel item, View v) {
        if (listener != null) {
            listener.onItemClick(item.get_id());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // One layout serves every view type; passing attachToRoot false lets RecyclerView add the
        // view itself.
        final ItemArtBindingBase binding = DataBindingUtil.inflate(layoutInflater, R.layout.owned_item, parent, false);
        return new ArtViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ArtViewHolder viewHolder = (ArtViewHolder) holder;
        final ArtCollectionModel item = this.items.get(position);
        viewHolder.binding.nameText.setText(StringUtils.format(item.getName()));
        // A null or empty thumbnail path skips the Glide load entirely.
        if (item.getThumbPath() != null && !item.getThumbPath().isEmpty()) {
            // Each bind builds a fresh progress drawable with stroke 5 and radius 30, tinted with
            // blue_read_more through SRC_IN, and starts it so it spins as the placeholder until
            // Glide sets the image.
            androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable = new androidx.swiperefreshlayout.widget.CircularProgressDrawable(viewHolder.binding.imageView.getContext());
            progressDrawable.setStrokeWidth(5.0f);
            progressDrawable.setCenterRadius(30f);
            progressDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(viewHolder.binding.imageView.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
            progressDrawable.start();
            // The cast relies on Glide.with returning the app's GlideRequests type.
            GlideRequests requests = (GlideRequests) Glide.with(viewHolder.binding.imageView.getContext());
            requests.load(item.getThumbPath())
                    .placeholder(progressDrawable)
                    .into(viewHolder.binding.imageView);
        }
        // The listener is replaced on every bind, so a recycled cell reports its current item.
        viewHolder.binding.container.setOnClickListener((v) -> notifyItemClicked(item, v));
        viewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(viewHolder.itemView.getContext(), R.anim.zoom_in));
    }

    /**
     * Receiver for cell taps; it gets the tapped item's id.
     */
    interface ItemClickListener {
        void onItemClick(String artId);
    }

    static final class ArtViewHolder extends RecyclerView.ViewHolder {
        private ItemArtBindingBase binding;

        ArtViewHolder(ItemArtBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
