package com.syrovio.genies.discover.model.exhibition;

import com.syrovio.genies.apis.response.InternalMap;
import com.syrovio.genies.apis.response.Locations;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.apis.response.Program;
import com.syrovio.genies.discover.model.gallery.ArtistWork;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Exhibition: imageUrl is the full picture, image its thumbnail; dates are epoch milliseconds and
 * artists holds the galleries that show it.
 */
public class Exhibition2 {
    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public Name name;
    @SerializedName("full_path")
    public String imageUrl;
    /**
     * Swapped relative to ArtistWork: here image holds thumb_path and imageUrl holds full_path.
     */
    @SerializedName("thumb_path")
    public String image;
    /** Thumbnail URL shown in the map info window (near-search only). */
    @SerializedName("title")
    public String title;
    /**
     * Gson leaves 0 when the key is missing, which reads as the epoch.
     */
    @SerializedName("start_date")
    public long startTime;
    @SerializedName("end_date")
    public long endTime;
    @SerializedName("link")
    public String webLink;
    @SerializedName("about")
    public Name about;
    /**
     * The key is "galleries" although the field is named artists.
     */
    @SerializedName("galleries")
    public List<ArtistWork> artists;
    @SerializedName("programs")
    public List<Program> programs;
    @SerializedName("maps")
    public List<InternalMap> maps;
    @SerializedName("locations")
    public List<Locations> locations;
}
