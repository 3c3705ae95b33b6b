/*
 * Response wrapper for an art action count: a CountData payload plus a response code and message.
 */
package com.syrovio.genies.apis.response.art_action;

import com.google.gson.annotations.SerializedName;

public class ArtDetailCount {
    @SerializedName("data")
    private CountData data;
    /**
     * A primitive int, so it is 0 when the key is missing.
     */
    @SerializedName("response_code")
    private int responseCode;
    @SerializedName("response_message")
    private String responseMessage;

    public CountData getData() {
        return data;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
