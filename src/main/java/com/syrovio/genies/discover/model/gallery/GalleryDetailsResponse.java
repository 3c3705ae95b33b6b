package com.syrovio.genies.discover.model.gallery;

import com.syrovio.genies.apis.response.artist.ArtistCollectionData;
import com.syrovio.genies.timing.model.gallery.GalleryResponse;

import java.util.List;

/**
 * Not read from JSON: a gallery joined with the arts it shows, from two calls.
 */
public class GalleryDetailsResponse {
    public GalleryResponse data;
    public List<ArtistCollectionData> artists;

    /**
     * Both are kept as passed; artists is only the data list of the second call.
     */
    public GalleryDetailsResponse(GalleryResponse data, List<ArtistCollectionData> artists) {
        this.data = data;
        this.artists = artists;
    }
}
