/*
 * Adapter for a full vertical list of galleries, where each card shows a centre-cropped image, the
 * name, and an open or closed status taken from today's timing entry. Clicking a card passes the
 * gallery's id to the ICallBack given at construction, so the caller decides where to go.
 */
package com.syrovio.genies.discover;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.apis.ICallBack;
import com.syrovio.genies.apis.response.Timing;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class GalleryListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the caller changes it and notifies the adapter.
     */
    private List<ArtistWork> galleries;

    private ICallBack callback;


    static final class GalleryListViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView statusText;
        ImageView imageView;

        public GalleryListViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.galleyName);
            statusText = (TextView) view.findViewById(R.id.txtOpenClose);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }


    public GalleryListAdapter(List<ArtistWork> galleries, ICallBack callback2) {
        this.galleries = galleries;
        this.callback = callback2;
    }

    private void onItemClick(ArtistWork gallery, View view) {
        // Only the id leaves the adapter.
        callback.run(gallery.id);
    }

    @Override
    public final int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return this.galleries.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int timeInHrsMins;
        GalleryListViewHolder galleryViewHolder = (GalleryListViewHolder) holder;
        ArtistWork gallery = this.galleries.get(position);
        Date currentTime = Calendar.getInstance().getTime();
        String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(currentTime);
        timeInHrsMins = Integer.parseInt(DateFormat.format("Hmm", currentTime).toString());
        ((GlideRequests) Glide.with(galleryViewHolder.imageView.getContext())).asBitmap().centerCrop().load(gallery.image).into(galleryViewHolder.imageView);
        galleryViewHolder.nameText.setText(StringUtils.clean(gallery.name));
        // Reset to visible because a recycled holder may still have the status hidden by an
        // earlier gallery that had no timings.
        galleryViewHolder.statusText.setVisibility(View.VISIBLE);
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
        galleryViewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(galleryViewHolder.itemView.getContext(), R.anim.zoom_in));
        // The listener is replaced on each bind, so a recycled card reports the gallery that is
        // bound to it now.
        galleryViewHolder.itemView.setOnClickListener(view -> onItemClick(gallery, view));
    }
}
