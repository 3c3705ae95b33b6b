/*
 * Builds the custom info window for a Google Maps marker. It inflates a layout, fills its text
 * from the DiscoverFragment.MarkerInfo stored as the marker's tag, and loads a 50x50
 * centre-cropped bitmap into it with Glide. The map draws an info window as a static snapshot, so
 * an image arriving later would not appear; the Glide listener handles that by redrawing the
 * window.
 */
package com.syrovio.genies;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.discover.DiscoverFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class MapInfoWindowAdapter implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
{
    private Context context;

    public MapInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
        // getInfoWindow always returns a view, so the map does not use this method.
        return null;
    }

    @Override public View getInfoWindow(final com.google.android.gms.maps.model.Marker marker) {

        // The context is cast to Activity for its layout inflater. The adapter must therefore be
        // built with an Activity context, or this throws ClassCastException.
        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.map_marker_info_dialog, null);

        final TextView nameTv = (TextView) view.findViewById(R.id.name);
        final ImageView pic = (ImageView) view.findViewById(R.id.pic);
        final TextView type = (TextView) view.findViewById(R.id.type);

        // A marker without a tag gets the layout with its views left as inflated.
        if(marker.getTag()!=null) {

            // Any tag that is not a MarkerInfo makes this cast throw ClassCastException.
            final DiscoverFragment.MarkerInfo currentMarker = (DiscoverFragment.MarkerInfo) marker.getTag();

            ((GlideRequests) Glide.with(pic.getContext()))
                    .asBitmap().centerCrop()
                    .load(currentMarker.title).override(50, 50)
                     .listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure its usual way.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return isNotMemoryCache( dataSource);
            }

            private boolean isNotMemoryCache(DataSource dataSource) {
                // the marker is touched again only when the image did not come from the memory cache
                if (dataSource != DataSource.MEMORY_CACHE) {
                    // Showing the window again calls getInfoWindow once more. On that pass the
                    // bitmap comes from the memory cache, so this branch is skipped and the redraw
                    // does not repeat.
                    marker.showInfoWindow();
                }
                // Returning false lets Glide still set the bitmap on the ImageView.
                return false;
            }}).into(pic);

            nameTv.setText(currentMarker.imageUrl);

            // Only the exact string "Exhibition" selects the exhibition label in blue. Any other
            // value, including "exhibition", shows the gallery label in green, and a null type
            // throws NullPointerException.
            if(currentMarker.type.equals("Exhibition")) {
                type.setText(context.getResources().getString(R.string.exhibition));
                type.setTextColor(context.getResources().getColor(R.color.blue_read_more));
            } else {
                type.setTextColor(context.getResources().getColor(R.color.color_green));
                type.setText(context.getResources().getString(R.string.gallery));
            }
        }

        return view;
    }
}
