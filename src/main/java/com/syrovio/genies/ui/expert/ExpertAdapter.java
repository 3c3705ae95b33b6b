/*
 * Binds a list of experts to RecyclerView rows inflated from expert_list_item. Each row shows the
 * localized name and bio, the organisation and a circle-cropped thumbnail loaded through Glide,
 * and its connect button reports that expert to the listener given to the constructor. The list is
 * kept by reference, so its current size is what getItemCount reports.
 */
package com.syrovio.genies.ui.expert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.ExpertBindingBase;
import com.syrovio.genies.apis.response.expert_response.Expert;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class ExpertAdapter extends RecyclerView.Adapter {
    private List<Expert> experts;
    private OnExpertClickListener listener;

    interface OnExpertClickListener {
        void onExpertSelected(Expert expert);
    }

    public ExpertAdapter(List<Expert> experts,
                         OnExpertClickListener listener) {

        this.experts = experts;

        this.listener = listener;
    }

    /**
     * The view argument is not used, and a null listener turns clicks into no-ops.
     */
    private void onItemClicked(Expert item, View view) {
        if (listener != null) {
            listener.onExpertSelected(item);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpertBindingBase expertBindingBase =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.expert_list_item,
                parent, false);
        return new ViewHolder(expertBindingBase);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The click lambda below captures this Expert, so a recycled holder rebound to another
        // position gets a fresh listener for the new item.
        Expert expert = experts.get(position);

        viewHolder.binding.nameText.setText(StringUtils.getLocalizedText(expert.getName()));
        viewHolder.binding.bioText.setText(StringUtils.getLocalizedText(expert.getBio()));
        viewHolder.binding.organisationText.setText(expert.getOrganisation());

        GlideRequests glideRequests = (GlideRequests) Glide.with(viewHolder.binding.expertImage.getContext());

        glideRequests.load(expert.getThumbPath())
                .apply(RequestOptions.circleCropTransform())
                .into(viewHolder.binding.expertImage);

        viewHolder.binding.connectButton.setOnClickListener(view -> {
            onItemClicked(expert, view);
        });
    }

    @Override
    public final int getItemCount() {
        return experts.size();
    }


    /**
     * Holds the data binding so onBindViewHolder reaches the row's views without looking them up
     * again.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        private ExpertBindingBase binding;

        ViewHolder(ExpertBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
