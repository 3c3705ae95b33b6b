/*
 * Renders either galleries or exhibitions as grid cards with an image, a name and a coloured
 * status line, using one view holder type and one layout for both kinds. Which kind it shows is
 * decided at bind time by which list is non-empty. A gallery's status is open or closed from
 * today's timing entry, and an exhibition's status is ongoing, upcoming or completed from its
 * start and end times. A click navigates to the matching details screen with the item's id. The
 * lists are held by reference, so their owner changes them and then calls notifyDataSetChanged.
 */
package com.syrovio.genies.discover;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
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
import com.syrovio.genies.apis.response.Timing;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.discover.model.exhibition.Exhibition2;
import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class GalleryExhibitionAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; ExhibitionGalleryFragment fills it after constructing the adapter.
     */
    private List<ArtistWork> galleries;
    private List<Exhibition2> exhibitions;
    private Navigator navigator;

    /**
     * Holder for the gallery_item_grid layout; the same three views serve both item kinds.
     */
    static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView statusText;
        ImageView imageView;

        GalleryViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.galleyName);
            statusText = (TextView) view.findViewById(R.id.txtOpenClose);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }


    public GalleryExhibitionAdapter(List<ArtistWork> galleries, List<Exhibition2> exhibitions, Navigator navigator) {
        this.galleries = galleries;
        this.navigator = navigator;
        this.exhibitions = exhibitions;
    }

    private void onExhibitionClick(Exhibition2 exhibition, View view) {
        navigator.navigate("exhibition_details", exhibition.id, null);
    }

    private void onGalleryClick(ArtistWork gallery, View view) {
        navigator.navigate("gallery_details", gallery.id, null);
    }

    @Override
    public final int getItemCount() {
        // When galleries has items, its size is the count; otherwise the count is the size of
        // exhibitions, which is 0 when that list is empty too.
        if (!galleries.isEmpty()) {
            return galleries.size();
        }
        if (exhibitions.isEmpty()) {
            return 0;
        }
        return exhibitions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_grid, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int timeInHrsMins;
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
        // The day name and hour-minute number are computed on every bind, so each card reflects
        // the clock at the moment it was bound.
        Date currentTime = Calendar.getInstance().getTime();
        String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(currentTime);
        timeInHrsMins = Integer.parseInt(DateFormat.format("Hmm", currentTime).toString());
        // Reset to visible because a recycled holder may still have the status hidden by an
        // earlier gallery that had no timings.
        galleryViewHolder.statusText.setVisibility(View.VISIBLE);
        // ExhibitionGalleryFragment gives each adapter one empty list, so for each of its
        // instances only one of the two branches below runs.
        if (!galleries.isEmpty()) {
            ArtistWork gallery = galleries.get(position);
            // A fresh spinner drawable serves as Glide's placeholder on each bind, tinted with
            // blue_read_more through SRC_IN.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(galleryViewHolder.imageView.getContext());
            circularProgressDrawable.setStrokeWidth(5.0f);
            circularProgressDrawable.setCenterRadius(30F);
            circularProgressDrawable.setColorFilter(ContextCompat.getColor(galleryViewHolder.imageView.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
            circularProgressDrawable.start();
            ((GlideRequests) Glide.with(galleryViewHolder.imageView.getContext()))
                    .load(gallery.imageUrl)
                    .placeholder(circularProgressDrawable)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The spinner animation is stopped once the load ends either way, and
                            // returning false lets Glide still set the result on the image view.
                            circularProgressDrawable.stop();
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            circularProgressDrawable.stop();
                            return false;
                        }
                    })
                    .into(galleryViewHolder.imageView);
            galleryViewHolder.nameText.setText(StringUtils.clean(gallery.name));
            if (gallery.timings == null || gallery.timings.isEmpty()) {
                galleryViewHolder.statusText.setVisibility(View.GONE);
            } else if (gallery.timings.stream().anyMatch(t -> day.equalsIgnoreCase(t.day_of_week))) {
                for (Timing timing : gallery.timings) {
                    if (timing.day_of_week.equalsIgnoreCase(day)) {
                        if (timeInHrsMins > Integer.parseInt(timing.closing) || timeInHrsMins < Integer.parseInt(timing.opening)) {
                            galleryViewHolder.statusText.setText(R.string.closeNow);
                            galleryViewHolder.statusText.setTextColor(galleryViewHolder.itemView.getResources().getColor(R.color.color_red));
                        } else {
                            galleryViewHolder.statusText.setText(R.string.openNow);
                            galleryViewHolder.statusText.setTextColor(galleryViewHolder.itemView.getResources().getColor(R.color.color_green));
                        }
                    }
                }
            } else {
                galleryViewHolder.statusText.setText(R.string.closeNow);
                galleryViewHolder.statusText.setTextColor(galleryViewHolder.itemView.getResources().getColor(R.color.color_red));
            }
            // The listener is replaced on each bind, so a recycled card opens the item that is
            // bound to it now.
            galleryViewHolder.itemView.setOnClickListener(view -> onGalleryClick(gallery, view));
        }
        if (!exhibitions.isEmpty()) {
            Exhibition2 exhibition = exhibitions.get(position);
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(galleryViewHolder.imageView.getContext());
            circularProgressDrawable.setStrokeWidth(5.0f);
            circularProgressDrawable.setCenterRadius(30F);
            circularProgressDrawable.setColorFilter(ContextCompat.getColor(galleryViewHolder.imageView.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
            circularProgressDrawable.start();
            ((GlideRequests) Glide.with(galleryViewHolder.imageView.getContext())).load(exhibition.image).placeholder(circularProgressDrawable).listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    circularProgressDrawable.stop();
                    return false;
                }

                @Override
                public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    circularProgressDrawable.stop();
                    return false;
                }
            }).into(galleryViewHolder.imageView);
            galleryViewHolder.nameText.setText(StringUtils.clean(exhibition.name));
            // startTime and endTime are compared with System.currentTimeMillis, so they are read
            // as epoch milliseconds.
            long currentTimeMillis = System.currentTimeMillis();
            // Both comparisons are strict. Example: with start 1000 and end 2000, now 1500 is
            // ongoing, now 500 is upcoming, and now 1000, 2000 or later is completed.
            if (currentTimeMillis < exhibition.endTime && currentTimeMillis > exhibition.startTime) {
                galleryViewHolder.statusText.setText(R.string.ongoing);
                galleryViewHolder.statusText.setTextColor(galleryViewHolder.itemView.getResources().getColor(R.color.color_green));
            } else if (currentTimeMillis < exhibition.startTime) {
                galleryViewHolder.statusText.setText(R.string.upcoming);
                galleryViewHolder.statusText.setTextColor(galleryViewHolder.itemView.getResources().getColor(R.color.color_green));
            } else {
                galleryViewHolder.statusText.setText(R.string.completed);
                galleryViewHolder.statusText.setTextColor(galleryViewHolder.itemView.getResources().getColor(R.color.color_red));
            }
            galleryViewHolder.itemView.setOnClickListener(v -> onExhibitionClick(exhibition, v));
        }
        // The zoom_in animation is attached on every bind, recycled cards included.
        galleryViewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(galleryViewHolder.itemView.getContext(), R.anim.zoom_in));
    }
}
