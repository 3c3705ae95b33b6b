/*
 * One artist in a list, with the id taken from "_id", a bilingual name, a thumbnail path and their
 * prints.
 */
package com.syrovio.genies.apis.response.artist;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtistCollectionData {

    @SerializedName("_id")
    private String id;

    @SerializedName("name")
    private Name name;


    @SerializedName("thumb_path")
    private String thumb_path;
    /**
     * Null when "prints" is missing; each print carries only its own thumbnail path.
     */
    @SerializedName("prints")
    private List<ArtistCollectionPrint> prints;

    public String getId() {
        return id;
    }

    public Name getName() {
        return name;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public List<ArtistCollectionPrint> getPrints() {
        return prints;
    }
}
