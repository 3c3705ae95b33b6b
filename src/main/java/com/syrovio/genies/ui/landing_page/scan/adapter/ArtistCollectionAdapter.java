/*
 * Binds a list of ArtistCollectionData into artist_work_item cells showing a thumbnail and a
 * cleaned name. The list and the Navigator are given at construction and read on every bind.
 * onCreateViewHolder inflates the binding and wraps it in ArtViewHolder, onBindViewHolder fills it
 * for a position, and each cell's click navigates to the "gallery_art" route with that art's id.
 */
package com.syrovio.genies.ui.landing_page.scan.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.artist.ArtistCollectionData;
import com.syrovio.genies.databinding.ArtNameBindingBase;
import com.syrovio.genies.util.DataCleanUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Horizontal list of arts (of an artist or a gallery); a tap opens the art.
 */
public final class ArtistCollectionAdapter extends RecyclerView.Adapter {
    private List<ArtistCollectionData> arts;
    private Navigator navigator;

    public ArtistCollectionAdapter(List<ArtistCollectionData> arts, Navigator navigator) {
        this.arts = arts;
        this.navigator = navigator;
    }

    @Override
    public int getItemCount() {
        return arts.size();
    }

    static final class ArtViewHolder extends RecyclerView.ViewHolder {
        private ArtNameBindingBase binding;

        ArtViewHolder(ArtNameBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArtNameBindingBase bind = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.artist_work_item, parent, false);
        return new ArtViewHolder(bind);
    }

    /**
     * The art's own thumbnail, else that of its first print.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtViewHolder viewHolder = (ArtViewHolder) holder;
        ArtistCollectionData art = arts.get(position);
        String thumb = art.getThumb_path();
        // The fallback applies only when the own thumb is null or empty and at least one print
        // exists; e.g. thumb "" with prints [p0, p1] loads p0's thumb, while with no prints the
        // null or empty path goes to Glide unchanged.
        if ((thumb == null || thumb.isEmpty()) && art.getPrints() != null && !art.getPrints().isEmpty()) {
            thumb = art.getPrints().get(0).getThumbPath();
        }
        Glide.with(viewHolder.binding.imageView).load(thumb).into(viewHolder.binding.imageView);
        viewHolder.binding.artNameTextView.setText(DataCleanUtils.clean(art.getName()));
        // The listener is reset on every bind, so a recycled holder opens the art now at its
        // position, not the one it showed before.
        viewHolder.itemView.setOnClickListener(view -> navigator.navigate("gallery_art", art.getId(), null));
    }
}
