// Stands in for Google Maps' GoogleMap, whose renderer needs the Play services host. A plain map:
// it keeps its markers (each a dot View tagged with its Marker), their tags, the camera target and
// the listeners. The view shows a fixed span around the target; dragging it pans the camera, a tap
// on a marker shows its info window (made by the InfoWindowAdapter) and a tap on the window calls
// the info window listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    /** Degrees of latitude and longitude the view spans. */
    private static final double SPAN = 0.02;

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<View> markerViews = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(0, 0);
    private boolean myLocationEnabled;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private View infoWindow;
    private Marker infoWindowMarker;

    GoogleMap(Context context) {
        view = new MapView(context);
    }

    View getView() {
        return view;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only records the flag: no location dot or button appears and no permission is checked,
     * whereas Google Maps throws a SecurityException when location permission is missing.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.getPosition());
        View dot = new View(view.getContext());
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.RED);
        dot.setBackground(shape);
        dot.setTag(marker);
        // A tap only opens the info window; by default Google Maps also moves the camera to the
        // tapped marker.
        dot.setOnClickListener(v -> marker.showInfoWindow());
        int size = (int) (16 * view.getResources().getDisplayMetrics().density);
        view.addView(dot, new FrameLayout.LayoutParams(size, size));
        markers.add(marker);
        markerViews.add(dot);
        place(dot, marker.getPosition());
        return marker;
    }

    public void clear() {
        for (View dot : markerViews) {
            view.removeView(dot);
        }
        markers.clear();
        markerViews.clear();
        hideInfoWindow();
    }

    /** Shows the window the adapter makes for this marker, replacing the one shown before. */
    public void showInfoWindow(final Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        hideInfoWindow();
        // With no adapter, or one that gives null from both methods, nothing is shown, whereas
        // Google Maps falls back to its default info window.
        if (window == null) {
            return;
        }
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindow = window;
        infoWindowMarker = marker;
        view.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        place(window, marker.getPosition());
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
    }

    /** Moves the camera at once; the move-started listener hears of it on the main thread. */
    public void moveCamera(CameraUpdate update) {
        target = update.target;
        placeAll();
        handler.post(() -> {
            if (cameraMoveStartedListener != null) {
                cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target);
    }

    public Projection getProjection() {
        // The region is always a fixed SPAN-wide square around the target, whatever the view's
        // size; Google Maps derives it from the zoom level and the view's size.
        double half = SPAN / 2;
        return new Projection(new VisibleRegion(
                new LatLng(target.latitude - half, target.longitude - half),
                new LatLng(target.latitude - half, target.longitude + half),
                new LatLng(target.latitude + half, target.longitude - half),
                new LatLng(target.latitude + half, target.longitude + half)));
    }

    private void placeAll() {
        for (int i = 0; i < markers.size(); i++) {
            place(markerViews.get(i), markers.get(i).getPosition());
        }
        if (infoWindow != null) {
            place(infoWindow, infoWindowMarker.getPosition());
        }
    }

    private void place(View child, LatLng position) {
        // A plain linear mapping rather than Google Maps' Mercator projection, and it puts the
        // child's top-left corner on the point, where Google Maps anchors a marker at its bottom
        // centre.
        child.setTranslationX((float) ((position.longitude - target.longitude + SPAN / 2) / SPAN * view.getWidth()));
        child.setTranslationY((float) ((target.latitude + SPAN / 2 - position.latitude) / SPAN * view.getHeight()));
    }

    private void pan(float dx, float dy) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        target = new LatLng(target.latitude + dy * SPAN / view.getHeight(),
                target.longitude - dx * SPAN / view.getWidth());
        placeAll();
    }

    /** The map's view: a plain surface that pans with a drag. */
    private final class MapView extends FrameLayout {
        private final int touchSlop;
        private float lastX, lastY, downX, downY;
        private boolean dragging;

        MapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            placeAll();
        }

        /** Takes the gesture from a marker or window under the finger once it becomes a drag. */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return drag(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            drag(event);
            return true;
        }

        /** Follows a gesture; true while it is a drag, which pans the camera. */
        private boolean drag(MotionEvent event) {
            // Only one-finger panning is followed; there are no zoom, rotate or tilt gestures as
            // in Google Maps.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        dragging = true;
                        if (cameraMoveStartedListener != null) {
                            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                        }
                    }
                    if (dragging) {
                        pan(event.getX() - lastX, event.getY() - lastY);
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                    break;
                default:
                    dragging = false;
                    break;
            }
            return dragging;
        }
    }
}
