package com.syrovio.genies.discover.model.gallery;

import com.syrovio.genies.apis.response.Location;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.apis.response.Timing;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gallery summary: image is the full picture, imageUrl its thumbnail; location coordinates are
 * longitude first.
 */
public class ArtistWork {
    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public Name name;
    /** The name as an exhibition lists its galleries. */
    @SerializedName("art_details")
    public Name artDetails;
    /**
     * The reverse of Exhibition2: here image holds full_path and imageUrl holds thumb_path.
     */
    @SerializedName("full_path")
    public String image;
    @SerializedName("thumb_path")
    public String imageUrl;
    @SerializedName("link")
    public String link;
    @SerializedName("about")
    public Name about;
    /**
     * The key is singular but holds a list.
     */
    @SerializedName("timing")
    public List<Timing> timings;
    @SerializedName("location")
    public Location location;
    /** Thumbnail URL shown in the map info window (near-search only). */
    @SerializedName("title")
    public String title;
}
