package com.syrovio.genies.timing.model.exhibition;

import com.syrovio.genies.apis.response.InternalMap;
import com.syrovio.genies.apis.response.Locations;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.apis.response.Program;
import com.syrovio.genies.timing.model.artwork.ArtistWork;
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
    @SerializedName("thumb_path")
    public String image;
    @SerializedName("start_date")
    public long startDate;
    @SerializedName("end_date")
    public long endDate;
    @SerializedName("link")
    public String webLink;
    @SerializedName("about")
    public Name about;
    @SerializedName("galleries")
    public List<ArtistWork> artists;
    @SerializedName("programs")
    public List<Program> programs;
    @SerializedName("maps")
    public List<InternalMap> maps;
    @SerializedName("locations")
    public List<Locations> locations;
}
