/*
 * Shows a list of opening-hours entries in a RecyclerView, with one data-bound expand_timing_item
 * row for each Timing. onCreateViewHolder inflates the binding and wraps it in TimingViewHolder.
 * onBindViewHolder turns the entry's opening and closing strings, written as HHMM numbers, into
 * 12-hour text and writes them into the binding with the day. The constructor keeps the given list
 * itself, which must not be null.
 */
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

        // The strings must be plain digits, or parsing throws NumberFormatException. The float
        // keeps the minutes as a fraction and the int keeps the whole hour: "0905" gives 9.05 and
        // 9, so the minutes print as the two decimals.
        float openingHour = Float.parseFloat(timing.opening) / 100;
        int openingHourInteger = Integer.parseInt(timing.opening) / 100;
        float closingHour = Float.parseFloat(timing.closing) / 100;
        int closingHourInteger = Integer.parseInt(timing.closing) / 100;

        // A null day_of_week prints as "null".
        holder.binding.dayOfWeak.setText(String.format("%s", timing.day_of_week));
        holder.binding.closing.setText(twelveHourClock(closingHour, closingHourInteger));
        holder.binding.opening.setText(twelveHourClock(openingHour, openingHourInteger));
    }

    /** On a 12-hour clock: "1730" shows "5.30 PM", "1230" "12.30 PM" and "0000" "12.00 AM". */
    private static String twelveHourClock(float hour, int hourInteger) {
        return String.format("%.02f %s", hour - hourInteger + (hourInteger + 11) % 12 + 1, hourInteger >= 12 ? "PM" : "AM");
    }

    static final class TimingViewHolder extends RecyclerView.ViewHolder {
        private OpeningHoursBindingBase binding;

        TimingViewHolder(OpeningHoursBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
