/*
 * Response wrapper that lists artists, each as an ArtistCollectionData, together with a response
 * code and message.
 */
package com.syrovio.genies.apis.response.artist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtistCollection {

    @SerializedName("data")
    private List<ArtistCollectionData> data;
    /**
     * A primitive int, so it is 0 when the key is absent.
     */
    @SerializedName(value = "response_code")
    private int responseCode;
    @SerializedName("response_message")
    private String responseMessage;

    public List<ArtistCollectionData> getData() {
        return data;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
