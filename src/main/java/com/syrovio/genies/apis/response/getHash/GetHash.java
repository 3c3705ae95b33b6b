/*
 * Wraps a response that returns a hash value: a status code and message, plus one HashData object
 * under the key data.
 */
package com.syrovio.genies.apis.response.getHash;

import com.google.gson.annotations.SerializedName;

public class GetHash {

    @SerializedName("data")
    private HashData data;
    @SerializedName("response_code")
    private int responseCode;
    @SerializedName("response_message")
    private String responseMessage;

    public HashData getData() {
        return data;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
