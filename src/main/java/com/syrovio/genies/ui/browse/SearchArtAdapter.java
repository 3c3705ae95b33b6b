/*
 * Binds a list of art search results into rows inflated from search_art_item, with a thumbnail, a
 * display name and favorite and share counts. Each thumbnail is loaded with Glide behind a
 * spinning progress drawable that is stopped once the image is ready. Tapping a row runs the
 * owner's click action, records the row position, then asks the navigator to open "gallery_art"
 * with the item's id. The item count and every binding read the list object passed to the
 * constructor, so changes the owner makes to that list appear after a notify call.
 */
package com.syrovio.genies.ui.browse;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.ui.browse.model.ArtItem;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * Adapter for displaying art items of the search results.
 */
public final class SearchArtAdapter extends RecyclerView.Adapter {

    /**
     * Adapter position of the last row clicked; it is written only in onArtClick.
     */
    int selectedPosition;
    /**
     * The caller's list object is stored as given, not copied.
     */
    List<ArtItem> arts;
    private Navigator navigator;
    /**
     * Run on each row click before navigation happens.
     */
    private Action clickAction;

    public SearchArtAdapter(List<ArtItem> arts, Navigator navigator, Action clickAction) {
        this.arts = arts;
        this.navigator = navigator;
        this.clickAction = clickAction;
    }

    /**
     * The click action runs first and any exception it throws is printed and swallowed, so a
     * failing action does not stop selectedPosition from being set or the navigation to
     * "gallery_art" with the item id and a null third argument.
     */
    private void onArtClick(int position, ArtItem item, View view) {
        try {
            this.clickAction.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectedPosition = position;
        navigator.navigate("gallery_art", item.id, null);
    }


    @Override
    public final int getItemCount() {
        // The row count follows the stored list, so it changes as soon as that list is changed.
        return arts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.search_art_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        ArtItem item = arts.get(position);
        // Spinning placeholder shown while the thumbnail loads
        final CircularProgressDrawable placeholder = new CircularProgressDrawable(holder.thumbImage.getContext());
        // A new drawable is built for each bind, so every row has its own spinner to start and
        // stop.
        placeholder.setStrokeWidth(5.0F);
        placeholder.setCenterRadius(30F);
        // SRC_IN tints the spinner's stroke with the blue_read_more colour.
        placeholder.setColorFilter(ContextCompat.getColor(holder.thumbImage.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
        placeholder.start();

        ((GlideRequests) Glide.with(holder.thumbImage.getContext())).load(item.thumbPath).placeholder(placeholder)
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide go on with its own failure handling for the
                    // target.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Stop the spinner once the image arrives; returning false lets Glide put
                        // the drawable into the view.
                        placeholder.stop();
                        return false;
                    }
                }).into(holder.thumbImage);

        holder.nameText.setText(StringUtils.getDisplayName(item.name));
        // The lambda captures the position and item as they were at this bind.
        holder.itemView.setOnClickListener(view -> this.onArtClick(position, item, view));

        // The counts are Strings from the JSON, so setText takes them as text; an int here would
        // be read as a string resource id.
        holder.favoriteCountText.setText(item.favoriteCount);
        holder.shareCountText.setText(item.shareCount);

        // The zoom_in animation is set on the row each time it is bound.
        holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.zoom_in));
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding does no view searches.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, openCloseText;
        ImageView thumbImage;
        TextView favoriteCountText, shareCountText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.galleyName);
            openCloseText = itemView.findViewById(R.id.txtOpenClose);
            thumbImage = itemView.findViewById(R.id.imageView);
            favoriteCountText = itemView.findViewById(R.id.txtFavoriteCount);
            shareCountText = itemView.findViewById(R.id.txtShareCount);
        }
    }
}
