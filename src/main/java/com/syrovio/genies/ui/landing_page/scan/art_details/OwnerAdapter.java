/*
 * Binds a list of owners into rows inflated from expand_child_item, the same layout binding the
 * exhibition rows use. Each row shows a circle-cropped image, the cleaned owner name and a date
 * range. Unlike the exhibition rows, a missing image or name hides that view with GONE instead of
 * clearing it, so the row collapses around what remains.
 */
package com.syrovio.genies.ui.landing_page.scan.art_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.apis.response.matchArt.Owner;
import com.syrovio.genies.databinding.ChildStartEndBindingBase;
import com.syrovio.genies.util.DataCleanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class OwnerAdapter extends RecyclerView.Adapter {
    private List<Owner> owners;
    private int lastPosition = 0;

    /**
     * The list is held as given and must be non-null for getItemCount.
     */
    public OwnerAdapter(List<Owner> input){
        this.owners = input;
    }



    @Override
    public final int getItemCount() {
        return owners.size();
    }

    static final class OwnerViewHolder extends RecyclerView.ViewHolder {
        private ChildStartEndBindingBase binding;
        OwnerViewHolder(ChildStartEndBindingBase binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToParent false, because the RecyclerView adds the row to the parent
        // itself.
        ChildStartEndBindingBase bind = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.expand_child_item,
                parent, false);
        return new OwnerViewHolder(bind);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OwnerViewHolder viewHolder = (OwnerViewHolder) holder;
        Owner ownerData = owners.get(position);
        //Owner image
        if (ownerData != null && ownerData.getOwnerData().getThumbPath()!= null && !ownerData.getOwnerData().getThumbPath().isEmpty()) {
            GlideRequests requests = (GlideRequests) Glide.with(viewHolder.binding.imageView.getContext());
            // Uses the same circle crop as the exhibition thumbnails.
            requests.load(ownerData.getOwnerData().getThumbPath()).apply(RequestOptions.circleCropTransform()).into(viewHolder.binding.imageView);
            viewHolder.binding.imageView.setVisibility(View.VISIBLE);
        }else {
            // Hidden with GONE; the branch above shows it again, else a recycled holder stays hidden
            // even when later data has an image.
            viewHolder.binding.imageView.setVisibility(View.GONE);
        }
        //Owner title
        if (ownerData != null && ownerData.getOwnerData().getName() != null && !DataCleanUtils.clean(ownerData.getOwnerData().getName()).isEmpty()) {
            viewHolder.binding.childText.setText(DataCleanUtils.clean(ownerData.getOwnerData().getName()));
            viewHolder.binding.childText.setVisibility(View.VISIBLE);
        }else {
            // Same as the image: hidden here, and shown again by the branch above.
            viewHolder.binding.childText.setVisibility(View.GONE);
        }

        //Owner start/end
        if (ownerData != null ) {
            String start = "";
            String end = "";
            // A new formatter on each bind; output is dd/MM/yyyy in the default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            if (ownerData.getFrom() != null) {
                // Owner from and to values are epoch milliseconds as strings; Long.parseLong
                // throws NumberFormatException on anything non-numeric.
                long millisStart = Long.parseLong(ownerData.getFrom());
                Date startDate = new Date(millisStart);
                start = dateFormat.format(startDate);
            }
            if (ownerData.getTo() != null) {
                long millisStart = Long.parseLong(ownerData.getTo());
                Date endDate = new Date(millisStart);
                end = dateFormat.format(endDate);
            }

            // Written whenever ownerData is non-null, even when both ends are null, which gives
            // just " - ".
            viewHolder.binding.startEndText.setText(start + " - "+end);
        }
    }
}
