// Stands in for Google Maps' UiSettings: the map's on-screen controls.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled;

    /**
     * Stored only. No zoom buttons appear, unlike Google Maps.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
