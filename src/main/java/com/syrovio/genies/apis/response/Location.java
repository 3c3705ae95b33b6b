/*
 * A location as a type string plus a list of double coordinates.
 */
package com.syrovio.genies.apis.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Location {
    @SerializedName("type")
    public String type;
    @SerializedName("coordinates")
    public List<Double> coordinates;
}
