package com.syrovio.genies.timing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.databinding.OpeningHoursBindingBase;
import com.syrovio.genies.apis.response.Timing;

import java.util.List;

public final class TimingAdapter extends RecyclerView.Adapter {
    private List<Timing> timings;

    public TimingAdapter(List<Timing> timings) {
        this.timings = timings;
    }

    @Override
    public final int getItemCount() {
        return timings.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        OpeningHoursBindingBase binding = DataBindingUtil.inflate(layoutInflater, R.layout.expand_timing_item, parent, false);
        return new TimingViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimingViewHolder holder = (TimingViewHolder) viewHolder;
        Timing timing = timings.get(position);

        // Times arrive as HHMM strings, so dividing by 100 gives hours, e.g. "1730" becomes 17.3
        // and hour 17; a non-numeric string throws NumberFormatException here.
        float openingHour = Float.parseFloat(timing.opening) / 100;
        int openingHourInteger = Integer.parseInt(timing.opening) / 100;
        float closingHour = Float.parseFloat(timing.closing) / 100;
        int closingHourInteger = Integer.parseInt(timing.closing) / 100;

        holder.binding.dayOfWeak.setText(String.format("%s", timing.day_of_week));
        // Only hours above 12 get PM, so 12:00 shows as AM, and the hour is not converted to a
        // 12-hour clock, e.g. "1730" shows "17.30 PM".
        holder.binding.closing.setText(String.format("%s", closingHourInteger > 12 ? String.format("%.02f", closingHour) + " PM" : String.format("%.02f", closingHour) + " AM"));
        holder.binding.opening.setText(String.format("%s", openingHourInteger > 12 ? String.format("%.02f", openingHour) + " PM" : String.format("%.02f", openingHour) + " AM"));
    }

    static final class TimingViewHolder extends RecyclerView.ViewHolder {
        private OpeningHoursBindingBase binding;

        TimingViewHolder(OpeningHoursBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
