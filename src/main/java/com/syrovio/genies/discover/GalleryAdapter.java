/*
 * Binds exhibitions into list rows, each with a cover image, a name and a status label, and opens
 * an exhibition's details when its row is tapped. The list is held by reference from the owning
 * fragment, which appends to it and notifies. Each bind starts a blue spinner as Glide's
 * placeholder and stops it once the bitmap is ready. It picks the status by comparing the current
 * time in milliseconds with the exhibition's start and end times, then attaches a zoom-in
 * animation and a click listener.
 */
package com.syrovio.genies.discover;

import android.graphics.Bitmap;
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

import com.syrovio.genies.R;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.discover.model.exhibition.Exhibition2;
import com.syrovio.genies.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Not copied, so it reflects whatever the caller has added by the next notify.
     */
    private List<Exhibition2> exhibitions;
    private Navigator navigator;

    public GalleryAdapter(List<Exhibition2> exhibitions, Navigator navigator)
    {
        this.exhibitions = exhibitions;
        this.navigator = navigator;
    }

    @Override
    public int getItemCount()
    {
        return exhibitions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
        return new GalleryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        final Exhibition2 museum = exhibitions.get(position);

        Date date = Calendar.getInstance().getTime();
        String day = (String) android.text.format.DateFormat.format("EEEE", date);
        String hour = (String) android.text.format.DateFormat.format("h", date);
        String minute = (String) android.text.format.DateFormat.format("mm", date);
        int time = Integer.parseInt(hour+minute);
            // Spinner shown while the image loads
            final CircularProgressDrawable progressDrawable = new CircularProgressDrawable(holder.imageView.getContext());
            progressDrawable.setStrokeWidth(5f);
            progressDrawable.setCenterRadius(30F);
            progressDrawable.setColorFilter(ContextCompat.getColor(holder.imageView.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
            progressDrawable.start();

            GlideRequests requests = (GlideRequests) Glide.with(holder.imageView.getContext());

            // Loaded as a bitmap and center-cropped to fill the image view, with the spinner shown
            // until the load finishes.
            requests.asBitmap()
                    .centerCrop()
                    .placeholder(progressDrawable)
                    .load(museum.imageUrl)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                        {
                            // Stopping the animation halts the placeholder spinner once the bitmap
                            // has arrived. Returning false lets Glide set the bitmap on the view.
                            progressDrawable.stop();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                        {
                            return false;
                        }
                    })
                    .into(holder.imageView);

        holder.nameText.setText(StringUtils.format(museum.name));
            // Status from the exhibition's start and end times
            long ocl =  System.currentTimeMillis();
            // Strictly between start and end is ongoing. Otherwise any time at or after start
            // counts as completed, and only times before start are upcoming. For start 1000 and
            // end 2000: now 1500 is ongoing, now 2000 or 2500 is completed, and now 500 is
            // upcoming.
            if(ocl<museum.endTime && ocl>museum.startTime)
            {
                holder.statusText.setText(R.string.ongoing);
                holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.color_green));
            }
            else if(ocl>=museum.startTime)
            {
                holder.statusText.setText(R.string.completed);
                holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.color_red));

            }
            else
            {
                holder.statusText.setText(R.string.upcoming);
                holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.color_green));

            }

        // A fresh zoom_in animation is attached on every bind, including rebinds of recycled rows.
        holder.itemView.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.zoom_in));
        holder.itemView.setOnClickListener(view -> openDetails(museum, view));
    }

    private void openDetails(Exhibition2 exhibition, View v)
    {
        // Passes the route name "exhibition_details" with the exhibition's id. The third argument
        // is null and the tapped view is not used.
        navigator.navigate("exhibition_details", exhibition.id, null);
    }

    /**
     * Looks up the name, status and image views once per inflated row, so they are reused across
     * binds.
     */
    static final class GalleryViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameText, statusText;
        ImageView imageView;

        GalleryViewHolder(View View)
        {
            super(View);
            nameText =  View.findViewById(R.id.galleyName);
            statusText =  View.findViewById(R.id.txtOpenClose);
            imageView = View.findViewById(R.id.imageView);

        }
    }
}
