/*
 * One print of an artist, holding only its thumbnail path.
 */
package com.syrovio.genies.apis.response.artist;

import com.google.gson.annotations.SerializedName;

public class ArtistCollectionPrint {

    @SerializedName("thumb_path")
    private String thumbPath;

    public String getThumbPath() {
        return thumbPath;
    }
}
