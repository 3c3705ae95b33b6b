/*
 * Fills a RecyclerView with one view type and one card layout. Each card is bound from the program
 * at its position, showing its picture, localized name and formatted time span.
 */
package com.syrovio.genies.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.Program;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One card per program of an exhibition: picture, name and its start and end (epoch milliseconds).
 */
public final class ProgramsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Program> programs;

    public ProgramsAdapter(List<Program> programs) {
        this.programs = programs;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.program_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever builds ProgramViewHolder.
        ProgramViewHolder holder = (ProgramViewHolder) viewHolder;
        Program program = programs.get(position);
        // Glide loads full_path asynchronously into the recycled image view, bound to that view's
        // context.
        Glide.with(holder.imageView.getContext()).load(program.full_path).into(holder.imageView);
        holder.nameText.setText(StringUtils.getLocalizedName(program.name));
        // A new format is made on each bind. It uses the device's default time zone and locale, so
        // devices in other zones show other clock times.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        // Each time is cast to long and read as epoch milliseconds. In UTC, a start of 0 and an
        // end of 3600000 give "01/01/1970 00:00 - 01/01/1970 01:00".
        holder.timeText.setText(format.format(new Date((long) program.start_time)) + " - "
                + format.format(new Date((long) program.end_time)));
    }

    /**
     * Finds the three views once per created card, so later binds reuse them without id lookups.
     */
    static final class ProgramViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText, timeText;

        ProgramViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            nameText = view.findViewById(R.id.programName);
            timeText = view.findViewById(R.id.programTime);
        }
    }
}
