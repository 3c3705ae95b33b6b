/*
 * Response wrapper for a single artist's details: an ArtistData payload plus a response code and
 * message.
 */
package com.syrovio.genies.apis.response.artist;

import com.google.gson.annotations.SerializedName;

public class ArtistDetails {

    @SerializedName("data")
    private ArtistData data;
    /**
     * A primitive int, so it reads as 0 when the key is missing.
     */
    @SerializedName(value = "response_code")
    private int responseCode;
    @SerializedName("response_message")
    private String responseMessage;

    public ArtistData getData() {
        return data;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
