// Stands in for Google Maps' LatLngBounds; the app only creates its Builder.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public static final class Builder {
    }
}
