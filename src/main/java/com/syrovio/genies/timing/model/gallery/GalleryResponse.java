/*
 * Gson target that reads the single "data" object into gallery as an ArtistWork.
 */
package com.syrovio.genies.timing.model.gallery;

import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.google.gson.annotations.SerializedName;

/**
 * One gallery under "data".
 */
public class GalleryResponse {
    @SerializedName("data")
    public ArtistWork gallery;
}
