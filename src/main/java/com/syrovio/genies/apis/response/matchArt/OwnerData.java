/*
 * Holds one owner record that Gson fills from the JSON keys id, name and thumb_path. Getters read
 * each field and setters replace it, and name uses the shared Name type. A field stays null when
 * its key is absent.
 */
package com.syrovio.genies.apis.response.matchArt;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public class OwnerData {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private Name name;

    @SerializedName("thumb_path")
    private String thumbPath;


    public String getId() {
        return id;
    }

    public Name getName() {
        return name;
    }


    public String getThumbPath() {
        return thumbPath;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }


}
