/*
 * Gson root of a search reply; the results sit under the data key.
 */
package com.syrovio.genies.ui.browse.model;

import com.google.gson.annotations.SerializedName;

public final class SearchResponse {

    @SerializedName("data")
    public SearchResults data;

}
