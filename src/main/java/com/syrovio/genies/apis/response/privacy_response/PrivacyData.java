/*
 * Gson model for one record: its _id plus the gallery_whiteList array, each element parsed as a
 * Privacy.
 */
package com.syrovio.genies.apis.response.privacy_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivacyData {

    @SerializedName("_id")
    private String id;

    /**
     * Null when the reply has no gallery_whiteList key.
     */
    @SerializedName("gallery_whiteList")
    private List<Privacy> privacies;

    public String getId() {
        return id;
    }

    public List<Privacy> getPrivacies() {
        return privacies;
    }
}
