/*
 * Gson target for a nearby lookup's answer: the top-level "data" object is read into NearbyData,
 * whose two lists hold gallery entries (as ArtistWork) and exhibition entries (as Exhibition2).
 */
package com.syrovio.genies.timing.model;

import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.syrovio.genies.discover.model.exhibition.Exhibition2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Galleries and exhibitions found near a point, both under "data".
 */
public class NearbyExhibitionGalleryResponse {
    @SerializedName("data")
    public NearbyData data;

    public static class NearbyData {
        @SerializedName("galleries")
        public List<ArtistWork> galleries;
        @SerializedName("exhibitions")
        public List<Exhibition2> exhibitions;
    }
}
