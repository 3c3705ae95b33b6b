package com.syrovio.genies;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.discover.DiscoverFragment;
import com.bumptech.glide.e_2;

public final class MapInfoWindowAdapter implements com.google.android.gms.maps.c_2.a_2
{
    private Context context;

    public MapInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override public View a(final com.google.android.gms.maps.model.c_2 marker) {

        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.map_marker_info_dialog, null);

        final TextView nameTv = (TextView) view.findViewById(R.id.name);
        final ImageView pic = (ImageView) view.findViewById(R.id.pic);
        final TextView type = (TextView) view.findViewById(R.id.type);

        if(marker.b()!=null) {

            final DiscoverFragment.MarkerInfo currentMarker = (DiscoverFragment.MarkerInfo) marker.b();

            ((GlideRequests) e_2.b(pic.getContext()))
                    .a().k()
                    .a(currentMarker.title).b(50, 50)
                     .a(new com.bumptech.glide.f.e<Bitmap>() {
            @Override
            public boolean a() {
                return false;
            }

            @Override
            public boolean a(com.bumptech.glide.load.a_2 dataSource) {
                return isNotMemoryCache( dataSource);
            }

            private boolean isNotMemoryCache(com.bumptech.glide.load.a_2 dataSource) {
                // the marker is touched again only when the image did not come from the memory cache
                if (dataSource != com.bumptech.glide.load.a_2.MEMORY_CACHE) {
                    marker.a();
                }
                return false;
            }}).a(pic);

            nameTv.setText(currentMarker.imageUrl);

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
