/*
 * A map entry from the API with its id, bilingual name, image paths, number and list of Index
 * entries.
 */
package com.syrovio.genies.apis.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public  class  InternalMap{


    @SerializedName("_id")
    public String _id;
    @SerializedName("name")
    public Name name;
    @SerializedName("full_path")
    public String full_path;
    @SerializedName("thumb_path")
    public String thumb_path;
    /**
     * A primitive int, so it reads as 0 when "number" is absent.
     */
    @SerializedName("number")
    public int number;
    @SerializedName("index")
    public List<Index> index;

}
