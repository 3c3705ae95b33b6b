/*
 * Shows art items in a RecyclerView grid. Each cell has a formatted name, a thumbnail loaded
 * through Glide behind a spinning placeholder, and a zoom-in animation. The owning fragment holds
 * the list and sets arts and showLoading directly, then asks for a redraw. While showLoading is
 * set, the row at the last index of arts is given view type 1 and drawn as a progress row. Taps on
 * an art cell go to the OnArtClickListener passed in at construction.
 */
package com.syrovio.genies.ui.browse;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.ItemArtBindingBase;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public final class ArtGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the fragment after each page arrives. It is true while more pages remain, and only
     * getItemViewType reads it.
     */
    boolean showLoading = false;
    /**
     * Package-visible so the fragment can assign its list. It may be null, which getItemCount
     * reports as zero rows.
     */
    List<AllArtDetails> arts;
    private OnArtClickListener listener;

    ArtGridAdapter(List<AllArtDetails> arts, OnArtClickListener listener) {
        this.arts = arts;
        this.listener = listener;
    }


    /**
     * With no listener the tap is ignored.
     */
    private void onItemClick(AllArtDetails art, View v) {

        if (listener != null) {
            listener.onArtClick(art);
        }
    }

    @Override
    public int getItemCount() {
        return (arts == null) ? 0 : arts.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Only the last index can be a progress row, and only while showLoading is true. For 10
        // arts with showLoading set, position 9 returns 1 and positions 0 to 8 return 0.
        if ((position == arts.size() - 1) && showLoading)
            return 1;
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // The view type from getItemViewType picks the holder. 0 inflates the art cell through
        // data binding, and 1 inflates a plain progress layout with no binding.
        switch (i) {
            case 0:
                viewHolder = new ArtViewHolder(DataBindingUtil.inflate(mInflater, R.layout.owned_item, viewGroup, false));
                break;
            case 1:
                View loading = mInflater.inflate(R.layout.item_progress_bar, viewGroup, false);
                viewHolder = new ProgressViewHolder(loading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {


        // Only art rows are bound here, because a progress row carries no data.
        if (i >= 0 && i <= getItemCount() && getItemViewType(i) == 0) {

            AllArtDetails article = arts.get(i);
            ArtViewHolder holder = ((ArtViewHolder) viewHolder);
            holder.binding.nameText.setText(StringUtils.formatName(article.getName()));

            // A null or empty thumbnail path skips the load, so a recycled cell can keep its
            // previous image.
            // The cell is therefore cleared of it first.
            Glide.with(holder.binding.imageView.getContext()).clear(holder.binding.imageView);
            holder.binding.imageView.setImageDrawable(null);
            if (article.getThumb_path() != null && !article.getThumb_path().isEmpty()) {

                // A new spinner is built on each bind and runs as Glide's placeholder until the
                // image arrives. The listener below stops it on success.
                CircularProgressDrawable progressDrawable = new CircularProgressDrawable(holder.itemView.getContext());
                progressDrawable.setStrokeWidth(5F);
                progressDrawable.setCenterRadius(30F);
                progressDrawable.setColorFilter(ContextCompat.getColor(holder.binding.imageView.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
                progressDrawable.start();


                ((GlideRequests) Glide.with(holder.binding.imageView.getContext())).load(article.getThumb_path())
                        .placeholder(progressDrawable).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Stopping the spinner ends its animation, and returning false lets Glide
                        // still put the image into the view.
                        progressDrawable.stop();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's usual path.
                        return false;
                    }
                }).into(holder.binding.imageView);
            }


            // The listener is set again on each bind, so a recycled cell reports the art it now
            // shows.
            holder.binding.container.setOnClickListener((view) ->

            {
                onItemClick(article, view);
            });


            // The zoom-in animation is set on every bind, recycled cells included.
            holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.zoom_in));
        }
    }

    protected final class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Keeps the cell's data binding so each bind reaches its views without lookups.
     */
    static final class ArtViewHolder extends RecyclerView.ViewHolder {
        private ItemArtBindingBase binding;

        ArtViewHolder(ItemArtBindingBase bindingBase) {
            super(bindingBase.getRoot());
            this.binding = bindingBase;

        }
    }

    interface OnArtClickListener {
        void onArtClick(AllArtDetails art);
    }

}
