/*
 * Gson model of one exhibition search result; start and end dates are boxed Long values, so absent
 * dates stay null.
 */
package com.syrovio.genies.ui.browse.model;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public final class ExhibitionItem {
    @SerializedName("_id")
    public String id;

    @SerializedName("name")
    public Name name;

    @SerializedName("thumb_path")
    public String thumbPath;

    @SerializedName("start_date")
    public Long startDate;

    @SerializedName("end_date")
    public Long endDate;

}
