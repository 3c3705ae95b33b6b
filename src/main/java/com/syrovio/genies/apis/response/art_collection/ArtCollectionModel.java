/*
 * One art item in a collection list, with two separate ids, a bilingual name and a thumbnail path.
 */
package com.syrovio.genies.apis.response.art_collection;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public class ArtCollectionModel {
    /**
     * "_id" and "id" fill two different fields: get_id returns the first and getId returns the
     * second, so either one can be null while the other is set.
     */
    @SerializedName(value = "_id")
    private String _id;

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "name")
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

    public String get_id() {
        return _id;
    }
}
