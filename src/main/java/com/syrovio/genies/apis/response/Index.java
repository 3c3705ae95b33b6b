/*
 * One indexed entry inside a map: an id, a series number and a Description, all set by Gson.
 */
package com.syrovio.genies.apis.response;

import com.google.gson.annotations.SerializedName;
import com.syrovio.genies.apis.response.matchArt.Description;

public class Index {
    @SerializedName("_id")
    public String _id;
    @SerializedName("series_number")
    public String series_number;
    @SerializedName("description")
    public Description description;
}
