/*
 * Binds a user's privacy settings to RecyclerView rows inflated from privacy_list_item. Each
 * non-null setting shows its localized name, a circle-cropped Glide thumbnail and a switch set
 * from notifyMe. Switch changes made by the user go to the listener with the row position and the
 * setting id. The fragment keeps using the list field after binding and updates entries in it once
 * the server accepts a change.
 */
package com.syrovio.genies.ui.privacy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.PrivacySettingBindingBase;
import com.syrovio.genies.apis.response.privacy_response.Privacy;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Adapter to list the privacy settings, each with a toggle switch
 *
 */

public final class PrivacyAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so PrivacyFragment can change an entry's notifyMe and then rebind that row.
     */
    List<Privacy> privacies;
    OnPrivacyToggleListener listener;

    interface OnPrivacyToggleListener {
        void onPrivacyToggled(boolean status, int position,String privacyId);
    }

    public PrivacyAdapter(List<Privacy> experts,
                         OnPrivacyToggleListener listener) {

        this.privacies = experts;

        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return privacies.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrivacySettingBindingBase expertBindingBase =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.privacy_list_item,
                        parent, false);
        return new ViewHolder(expertBindingBase);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Privacy privacy = privacies.get(position);

        // Null entries are allowed: their rows hide the switch, clear the name and cancel any
        // image load into the recycled view.
        if(privacy!=null) {
            viewHolder.binding.toggleSwitch.setVisibility(View.VISIBLE);
            viewHolder.binding.nameText.setText(StringUtils.getLocalizedText(privacy.getName()));
            GlideRequests glideRequests = (GlideRequests) Glide.with(viewHolder.binding.privacyImage.getContext());

            glideRequests.load(privacy.getThumbPath())
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.binding.privacyImage);

            // The listener left from this holder's previous binding is still attached when this
            // call runs and will see it, which is why the handler below also checks isPressed.
            viewHolder.binding.toggleSwitch.setChecked(privacy.getNotifyMe());
            viewHolder.binding.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    // only react to changes made by the user, not by setChecked
                    if (viewHolder.binding.toggleSwitch.isPressed()) {
                        if (listener != null) {
                            // Reports the new state b, the position captured at bind time and the
                            // setting's id; the switch already shows b before the server answers.
                            listener.onPrivacyToggled(b, position, privacy.getId());
                        }

                    }
                }
            });
        } else {
            viewHolder.binding.toggleSwitch.setVisibility(View.GONE);
            viewHolder.binding.nameText.setText("");
            // Clearing stops an image load started by an earlier binding from landing in this row.
            Glide.with(viewHolder.binding.privacyImage.getContext()).clear(viewHolder.binding.privacyImage);
        }

    }


    static final class ViewHolder extends RecyclerView.ViewHolder {
        PrivacySettingBindingBase binding;

        ViewHolder(PrivacySettingBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
