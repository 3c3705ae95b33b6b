/*
 * The download, share and favourite totals for one art piece.
 */
package com.syrovio.genies.apis.response.art_action;

import com.google.gson.annotations.SerializedName;

public class CountData {

    /**
     * All three counts are primitive ints, so any missing key reads as 0.
     */
    @SerializedName("download_count")
    private int downloadCount;

    @SerializedName("share_count")
    private int shareCount;
    @SerializedName("favorite_count")
    private int favoriteCount;

    public int getDownloadCount() {
        return downloadCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getShareCount() {
        return shareCount;
    }
}
