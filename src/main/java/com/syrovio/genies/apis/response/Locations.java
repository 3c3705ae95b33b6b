/*
 * Pairs a full address text with its Location object.
 */
package com.syrovio.genies.apis.response;

import com.google.gson.annotations.SerializedName;

public class Locations {

    @SerializedName("full_address")
    public String full_address;


    @SerializedName("location")
    public Location location;

}
