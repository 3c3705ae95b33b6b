/*
 * Top-level Gson reply for the privacy list: the data array of PrivacyData plus response_code and
 * response_message. A missing code reads as 0, a missing message or data as null.
 */
package com.syrovio.genies.apis.response.privacy_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivacyListResponse {
    @SerializedName("data")
    private List<PrivacyData> privacyData;
    @SerializedName("response_code")
    private int responseCode;
    @SerializedName("response_message")
    private String responseMessage;

    public List<PrivacyData> getPrivacyData() {
        return privacyData;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
