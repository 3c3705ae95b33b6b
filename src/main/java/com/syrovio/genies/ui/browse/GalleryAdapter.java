/*
 * Binds gallery items to cells that show a name, a thumbnail and an open-now or closed-now status.
 * The status compares the current day name and time against the item's timing entries, and is
 * hidden when the item has none. Thumbnails load through Glide behind a spinner placeholder, which
 * GalleryImageListener stops when the image is ready. A tap runs the action given at construction
 * and then opens the gallery's details through the navigator.
 */
package com.syrovio.genies.ui.browse;

import android.graphics.PorterDuff;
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
import com.syrovio.genies.ui.browse.model.GalleryItem;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Action;

public final class GalleryAdapter extends RecyclerView.Adapter {
    private List<GalleryItem> items;
    /**
     * Run before each navigation. A failure in it is caught, so navigation goes on.
     */
    private Action onItemClickAction;
    private Navigator navigator;

    public GalleryAdapter(List<GalleryItem> all, Navigator navigator, Action onItemClickAction) {
        this.items = all;
        this.navigator = navigator;
        this.onItemClickAction = onItemClickAction;

    }

    private void onGalleryClick(GalleryItem item, View view) {

        try {
            onItemClickAction.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Details are opened by the gallery's id with no extra argument.
        navigator.navigate("gallery_details", item.id, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        GalleryItem item = items.get(position);
        // One spinner per bind, used as that cell's placeholder.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(holder.imageView.getContext());
        progressDrawable.setStrokeWidth(5F);
        progressDrawable.setCenterRadius(30F);
        progressDrawable.setColorFilter(ContextCompat.getColor(holder.imageView.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
        progressDrawable.start();
        ((GlideRequests) Glide.with(holder.imageView.getContext())).load(item.thumbPath)
                .placeholder(progressDrawable).listener(new GalleryImageListener(this, progressDrawable)).into((holder.imageView));

        holder.nameText.setText(StringUtils.formatName(item.name));

        // Builds the time as a number from the 24-hour hour and the minutes. For example, 2:05 AM
        // gives 205, and 12:30 gives 1230. This is compared against the opening and closing values
        // parsed as integers, which must be numeric or parseInt throws.
        Date date = Calendar.getInstance().getTime();

        // The English day name, such as Monday, is matched against each timing's day_of_week,
        // ignoring case.
        String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);
        String hour = (String) DateFormat.format("H", date);
        String minute = (String) DateFormat.format("mm", date);

        int currentTime = Integer.parseInt(hour + minute);

        if (item.timing != null && !item.timing.isEmpty()) {
            holder.statusText.setVisibility(View.VISIBLE);

            // If any timing is for today, each entry for today sets the status and the last one
            // wins. If none is for today, the gallery shows closed.
            if (item.timing.stream().anyMatch(t -> day.equalsIgnoreCase(t.day_of_week))) {
                for (Timing timing : item.timing) {
                    if (timing.day_of_week.equalsIgnoreCase(day)) {
                        // Closed when now is after closing or before opening, and open at the
                        // bounds themselves. With opening 900 and closing 1800, 1800 is open and
                        // 1801 is closed.
                        if (currentTime > Integer.parseInt(timing.closing) || currentTime < Integer.parseInt(timing.opening)) {
                            holder.statusText.setText(R.string.closeNow);
                            holder.statusText.setTextColor(holder.statusText.getContext().getResources().getColor(R.color.color_red));
                        } else {
                            holder.statusText.setText(R.string.openNow);
                            holder.statusText.setTextColor(holder.statusText.getResources().getColor(R.color.color_green));
                        }
                    }
                }
            } else {
                holder.statusText.setText(R.string.closeNow);
                holder.statusText.setTextColor(holder.statusText.getResources().getColor(R.color.color_red));
            }
        } else {
            // When there is no timing, the status is hidden. The branch above shows it again, else a
            // recycled holder can stay hidden.
            holder.statusText.setVisibility(View.GONE);
        }
        // The click listener and animation are reset on each bind, so a recycled cell follows its
        // new item.
        holder.itemView.setOnClickListener((view) -> onGalleryClick(item, view));
        holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.zoom_in));
    }

    /**
     * Looks up its views once, when the cell is created; the view ids are the same as in the
     * exhibition cell.
     */
    static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;
        TextView statusText;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.galleyName);
            this.statusText = (TextView) itemView.findViewById(R.id.txtOpenClose);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
