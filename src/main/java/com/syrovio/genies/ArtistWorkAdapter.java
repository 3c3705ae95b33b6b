/*
 * Shows a list of artist works as RecyclerView rows, each with a localized name, a remotely loaded
 * image and a zoom-in animation. Rows are inflated and held by the nested view holder and filled
 * in onBindViewHolder from the list given at construction. A tap on a row passes the work's id to
 * the Navigator under the "gallery_details" route. The list is only read, by position and size, so
 * the caller owns it and this adapter announces no changes to it.
 */
package com.syrovio.genies;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.syrovio.genies.util.UserSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * Extends the raw adapter type, so onBindViewHolder receives the base ViewHolder and casts it to
 * ArtistWorkViewHolder.
 */
public final class ArtistWorkAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied: each bind and size query reads the caller's list as it is at
     * that moment.
     */
    private List<ArtistWork> works;
    private Navigator navigator;

    public ArtistWorkAdapter(List<ArtistWork> works, Navigator navigator) {
        this.works = works;
        this.navigator = navigator;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself; passing
        // parent still lets the layout's own layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_work_item, parent, false);
        return new ArtistWorkViewHolder(itemView);
    }

    private void openDetails(ArtistWork work, View view) {
        // Only the work's id is sent; the clicked view is not used and the art-details argument is
        // null.
        navigator.navigate("gallery_details", work.id, null);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistWorkViewHolder viewHolder = (ArtistWorkViewHolder) holder;
        ArtistWork item = works.get(position);

        // Any language other than exactly "English" falls back to the French name; getLanguage
        // must not return null, or equals throws.
        String text = UserSession.getLanguage().equals("English") ? item.artDetails.getEnName() : item.artDetails.getFrName();

        viewHolder.name.setText(text);

        // A new spinner is built on every bind and used as Glide's placeholder until the image
        // arrives.
        final CircularProgressDrawable progressDrawable = new CircularProgressDrawable(viewHolder.image.getContext());
        progressDrawable.setStrokeWidth(5f);
        progressDrawable.setCenterRadius(30f);
        progressDrawable.setColorFilter(ContextCompat.getColor(viewHolder.image.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
        progressDrawable.start();

        ((GlideRequests) Glide.with(viewHolder.image.getContext()))
                .load(item.imageUrl)
                .placeholder(progressDrawable)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressDrawable.stop();
                        // Returning false in both callbacks lets Glide go on to set the resource
                        // or handle the failure in its normal way.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(viewHolder.image);

        // Open the details on click
        viewHolder.itemView.setOnClickListener(view -> openDetails(item, view));

        // The animation is loaded and set on every bind, so recycled rows animate again when they
        // are rebound.
        Animation anim = AnimationUtils.loadAnimation(viewHolder.itemView.getContext(), R.anim.zoom_in);
        viewHolder.itemView.setAnimation(anim);
    }

    @Override
    public final int getItemCount() {
        return works.size();
    }

    /**
     * Looks up the image and name views once per inflated row, so binds do not repeat
     * findViewById.
     */
    static final class ArtistWorkViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public ArtistWorkViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageId);
            name = itemView.findViewById(R.id.artNameTextView);
        }
    }
}
