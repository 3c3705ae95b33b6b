/*
 * A program entry with its id, bilingual name, image paths and start and end times.
 */
package com.syrovio.genies.apis.response;

import com.google.gson.annotations.SerializedName;

public class Program{

    @SerializedName("_id")
    public String _id;
    @SerializedName("name")
    public Name name;
    @SerializedName("full_path")
    public String full_path;
    @SerializedName("thumb_path")
    public String thumb_path;
    /**
     * Both times are primitive doubles, so an absent key reads as 0.0.
     */
    @SerializedName("start_time")
    public double start_time;
    @SerializedName("end_time")
    public double end_time;

}
