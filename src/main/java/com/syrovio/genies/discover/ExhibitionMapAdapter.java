/*
 * Binds a list of internal map images into RecyclerView pages, one ImageView per map. The list is
 * held by reference, so the owning fragment fills it and then calls notifyDataSetChanged. Each
 * bind builds a fresh blue circular spinner as the placeholder and asks Glide to load the map's
 * full_path into the holder's image view.
 */
package com.syrovio.genies.discover;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.InternalMap;
import com.syrovio.genies.common.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public final class ExhibitionMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Not copied, so changes the caller makes through its own reference appear after the next
     * notify.
     */
    private List<InternalMap> items;

    public ExhibitionMapAdapter(List<InternalMap> items)
    {
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exhibition_map_item, parent, false);
        return new MapViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        MapViewHolder holder = (MapViewHolder) viewHolder;
        // get(position) is only called when the list holds items.
        if(!items.isEmpty())
        {
            final InternalMap internalMap = items.get(position);
            // Spinner shown while the image loads
            final CircularProgressDrawable progressDrawable = new CircularProgressDrawable(holder.imageView.getContext());
            // The stroke width of 5 and the center radius of 30 are in pixels, and the color
            // filter tints the arcs with blue_read_more. start() sets the spinner turning before
            // it is shown.
            progressDrawable.setStrokeWidth(5f);
            progressDrawable.setCenterRadius(30F);
            progressDrawable.setColorFilter(ContextCompat.getColor(holder.imageView.getContext(), R.color.blue_read_more), PorterDuff.Mode.SRC_IN);
            progressDrawable.start();

            // The cast to the app's GlideRequests type relies on Glide's generated API for this
            // context.
            GlideRequests requests = (GlideRequests) Glide.with(holder.imageView.getContext());
            requests.load(internalMap.full_path)
                    .placeholder(progressDrawable)
                    .addListener(new RequestListener<Drawable>()
                    {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                        {
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                        {
                            return false;
                        }
                    })
                    .into(holder.imageView);
        }
    }

    /**
     * Looks up the image view once per inflated item, so later binds reuse it.
     */
    static final class MapViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MapViewHolder(View itemView) {
            super(itemView);
            imageView =  itemView.findViewById(R.id.imageView);
        }
    }
}
