package com.syrovio.genies.apis.response.matchArt;

import com.syrovio.genies.apis.response.Name;
import com.google.a.a.c_2;

/**
 * Response model for a matched art owner; each field is filled from the JSON key named in its
 * annotation, and a key missing from the payload leaves the field null.
 */
public class OwnerData {
    @c_2(a = "id")
    private String id;

    @c_2(a = "name")
    private Name name;

    @c_2(a = "thumb_path")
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
