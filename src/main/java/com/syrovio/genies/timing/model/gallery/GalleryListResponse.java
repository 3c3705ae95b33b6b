/*
 * Gson target that reads the "data" array into items, each entry as an ArtistWork.
 */
package com.syrovio.genies.timing.model.gallery;

import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gallery list under "data".
 */
public class GalleryListResponse {
    @SerializedName("data")
    public List<ArtistWork> items;
}
