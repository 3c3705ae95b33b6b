package com.syrovio.genies.discover.model;

/**
 * Not JSON: the point and radius (metres) of a near search, as the query strings it sends.
 */
public class NearbyGalleryRequest {
    /**
     * These strings go into the query unchanged, so they must be formatted before they are set.
     */
    public String latitude;
    public String longitude;
    public String radius;
}
