/*
 * An artist's detail payload: a bilingual name, a bilingual Bio and the full image path.
 */
package com.syrovio.genies.apis.response.artist;

import com.syrovio.genies.apis.response.Bio;
import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public class ArtistData {

    @SerializedName("name")
    private Name name;
    @SerializedName("bio")
    private Bio bio;


    @SerializedName("full_path")
    private String fullPath;

    public Bio getBio() {
        return bio;
    }

    public String getFullPath() {
        return fullPath;
    }

    public Name getName() {
        return name;
    }

}
