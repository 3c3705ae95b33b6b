/*
 * Binds exhibition items to cells that show a name, a center-cropped thumbnail and a status. The
 * status is ongoing, upcoming or completed, worked out from the item's start and end dates.
 * Thumbnails load through Glide as bitmaps behind a spinner placeholder, which
 * ExhibitionImageListener stops once the image is ready. A tap runs the action given at
 * construction and then opens the exhibition's details through the navigator.
 */
package com.syrovio.genies.ui.browse;

import android.graphics.PorterDuff;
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
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.ui.browse.model.ExhibitionItem;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import io.reactivex.functions.Action;

public final class ExhibitionAdapter extends RecyclerView.Adapter {
    private List<ExhibitionItem> items;
    /**
     * Run before each navigation. SearchAdapter passes its show-more action here.
     */
    private Action onItemClickAction;
    private Navigator navigator;

    public ExhibitionAdapter(List<ExhibitionItem> all, Navigator navigator, Action onItemClickAction) {
        this.items = all;
        this.navigator = navigator;
        this.onItemClickAction = onItemClickAction;

    }

    private void onExhibitionClick(ExhibitionItem item, View view) {
        // A failing action is caught and printed, so navigation still happens.
        try {
            onItemClickAction.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Details are opened by the item's id with no extra argument.
        navigator.navigate("exhibition_details", item.id, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExhibitionViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_exhibition_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ExhibitionViewHolder holder = (ExhibitionViewHolder) viewHolder;
        ExhibitionItem item = items.get(position);

        // A new spinner on each bind serves as the placeholder, so each cell animates on its own.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(holder.imageView.getContext());
        progressDrawable.setStrokeWidth(5F);
        progressDrawable.setCenterRadius(30F);
        progressDrawable.setColorFilter(ContextCompat.getColor(holder.imageView.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
        progressDrawable.start();
        ((GlideRequests) Glide.with(holder.imageView.getContext())).asBitmap().centerCrop().placeholder(progressDrawable).load(item.thumbPath)
                .listener(new ExhibitionImageListener(this, progressDrawable)).into((holder.imageView));

        holder.nameText.setText(StringUtils.formatName(item.name));
        // Status compares epoch milliseconds. Ongoing needs now strictly between start and end;
        // upcoming needs now before start; anything else is completed, including a null start.
        // With start 1000 and end 2000, now 1500 is ongoing, 500 is upcoming and 2000 is
        // completed.
        long currentTime = System.currentTimeMillis();
        if (item.endDate != null && currentTime < item.endDate && item.startDate != null && currentTime > item.startDate) {
            holder.statusText.setText(R.string.ongoing);
            holder.statusText.setTextColor(holder.statusText.getContext().getResources().getColor(R.color.color_green));
        } else if (item.startDate != null && currentTime < item.startDate) {
            holder.statusText.setText(R.string.upcoming);
            holder.statusText.setTextColor(holder.statusText.getContext().getResources().getColor(R.color.color_green));
        } else {
            holder.statusText.setText(R.string.completed);
            holder.statusText.setTextColor(holder.statusText.getContext().getResources().getColor(R.color.color_red));
        }
        // The click listener and animation are set on each bind, so a recycled cell follows its
        // current item.
        holder.itemView.setOnClickListener((view) -> onExhibitionClick(item, view));
        holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.zoom_in));
    }

    /**
     * Looks up its three views once, when the cell is created.
     */
    static final class ExhibitionViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;
        TextView statusText;

        public ExhibitionViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.galleyName);
            this.statusText = (TextView) itemView.findViewById(R.id.txtOpenClose);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
