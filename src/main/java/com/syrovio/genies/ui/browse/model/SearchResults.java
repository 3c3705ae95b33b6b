/*
 * Holds the three result lists parsed from data; SearchFragment calls isEmpty on each, so all
 * three must be present in the JSON.
 */
package com.syrovio.genies.ui.browse.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SearchResults {

    @SerializedName("galleries")
    public List<GalleryItem> galleries;

    @SerializedName("exhibitions")
    public List<ExhibitionItem> exhibitions;

    @SerializedName("arts")
    public List<ArtItem> arts;

}
