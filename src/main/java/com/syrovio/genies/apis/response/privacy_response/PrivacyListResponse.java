package com.syrovio.genies.apis.response.privacy_response;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Top-level privacy list reply; responseCode is a primitive, so it reads 0 when the key is absent.
 */
public class PrivacyListResponse {
    @c_2(a = "data")
    private List<PrivacyData> privacyData;
    @c_2(a = "response_code")
    private int responseCode;
    @c_2(a = "response_message")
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
