/*
 * Response wrapper for a user's art collection: an ArtCollectionData payload plus a response code
 * and message.
 */
package com.syrovio.genies.apis.response.art_collection;

import com.google.gson.annotations.SerializedName;

public class ArtCollection {

    @SerializedName("data")
    private ArtCollectionData data;
    /**
     * A primitive int, so a body without "response_code" yields 0.
     */
    @SerializedName(value = "response_code")
    private int responseCode;
    @SerializedName("response_message")
    private String responseMessage;

    public ArtCollectionData getData() {
        return data;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
