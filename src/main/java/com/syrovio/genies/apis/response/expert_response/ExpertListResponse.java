/*
 * Wraps an expert list response: a status code and message, plus the entries found under the JSON
 * key data.
 */
package com.syrovio.genies.apis.response.expert_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpertListResponse {
    @SerializedName("response_code")
    private int responseCode;
    @SerializedName("response_message")
    private String responseMessage;
    /**
     * The JSON key data is exposed under the name experts, and it stays null when the response has
     * no data key.
     */
    @SerializedName("data")
    private List<Expert> experts;

    public List<Expert> getExperts() {
        return experts;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
