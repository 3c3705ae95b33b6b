/*
 * Gson model of one art search result; JSON keys map through SerializedName, and the counts stay
 * Strings so the adapter can show them as text directly.
 */
package com.syrovio.genies.ui.browse.model;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ArtItem {

    @SerializedName("name")
    public Name name;

    @SerializedName("_id")
    public String id;

    /**
     * Private, with no accessor in this class.
     */
    @SerializedName("prints")
    private List<Object> prints = null;

    @SerializedName("thumb_path")
    public String thumbPath;

    @SerializedName("favorite_count")
    public String favoriteCount;

    @SerializedName("share_count")
    public String shareCount;

}
