/*
 * Binds a list of exhibitions into RecyclerView rows inflated from expand_child_item. Each row
 * shows a circle-cropped thumbnail, the cleaned exhibition name and a start to end date range. The
 * constructor keeps the given list as is, so getItemCount and binding read whatever it holds at
 * that moment.
 */
package com.syrovio.genies.ui.landing_page.scan.art_details;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.apis.response.matchArt.Exhibition;
import com.syrovio.genies.databinding.ChildStartEndBindingBase;
import com.syrovio.genies.util.DataCleanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class ExhibitionAdapter extends RecyclerView.Adapter {
    private List<Exhibition> exhibitions;
    private int lastPosition = 0;

    /**
     * input must be non-null, because getItemCount calls size() on it.
     */
    public ExhibitionAdapter(List<Exhibition> input){
        this.exhibitions = input;
    }



    @Override
    public final int getItemCount() {
        return exhibitions.size();
    }

    static final class ExhibitionViewHolder extends RecyclerView.ViewHolder {
        private ChildStartEndBindingBase binding;
        ExhibitionViewHolder(ChildStartEndBindingBase binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ChildStartEndBindingBase bind = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.expand_child_item,
                parent, false);
        return new ExhibitionViewHolder(bind);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExhibitionViewHolder viewHolder = (ExhibitionViewHolder) holder;
        Exhibition exhibitionData = exhibitions.get(position);
        //exhibition image
        if (exhibitionData != null && exhibitionData.getExhibitionData().getThumbPath()!= null && !exhibitionData.getExhibitionData().getThumbPath().isEmpty()) {
            GlideRequests requests = (GlideRequests) Glide.with(viewHolder.binding.imageView.getContext());
            requests.load(exhibitionData.getExhibitionData().getThumbPath()).apply(RequestOptions.circleCropTransform()).into(viewHolder.binding.imageView);
        }else {
            // With no thumbnail path, the image is cleared through Glide, so a recycled row does
            // not keep the previous exhibition's picture.
            Glide.with(viewHolder.binding.imageView.getContext()).clear(viewHolder.binding.imageView);
        }
        //exhibition title
        if (exhibitionData != null && exhibitionData.getExhibitionData().getName() != null && !DataCleanUtils.clean(exhibitionData.getExhibitionData().getName()).isEmpty()) {
            viewHolder.binding.childText.setText(DataCleanUtils.clean(exhibitionData.getExhibitionData().getName()));
        }else {
            // The text is reset to empty when the name is null or cleans to nothing, so a recycled
            // row loses its old title.
            viewHolder.binding.childText.setText("");
        }
        //exhibition start/end
        if (exhibitionData != null ) {
            String start = "";
            String end = "";
            // A new formatter on each bind, using the device's default time zone and locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            if (exhibitionData.getFrom() != null) {
                // from and to hold epoch milliseconds as decimal strings; a non-numeric value
                // makes Long.parseLong throw NumberFormatException during binding.
                long millisStart = Long.parseLong(exhibitionData.getFrom());
                Date startDate = new Date(millisStart);
                start = dateFormat.format(startDate);
            }
            if (exhibitionData.getTo() != null) {
                long millisEnd = Long.parseLong(exhibitionData.getTo());
                Date endDate = new Date(millisEnd);
                end = dateFormat.format(endDate);
            }
            // A null side stays empty, e.g. a set start and a null end give the start date
            // followed by " - " with nothing after it.
            viewHolder.binding.startEndText.setText(start + " - "+end);
        }
    }
}
