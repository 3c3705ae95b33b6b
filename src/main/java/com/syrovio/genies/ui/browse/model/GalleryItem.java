/*
 * Gson model of one gallery search result, with its opening timing kept as a list of Timing
 * entries from the JSON timing array.
 */
package com.syrovio.genies.ui.browse.model;

import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.apis.response.Timing;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GalleryItem {
    @SerializedName("_id")
    public String id;

    @SerializedName("name")
    public Name name;

    @SerializedName("thumb_path")
    public String thumbPath;

    @SerializedName("timing")
    public List<Timing> timing;
}
