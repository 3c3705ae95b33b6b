package com.syrovio.genies.apis.response.privacy_response;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Groups the whitelisted galleries under one record; privacies comes from the "gallery_whiteList"
 * key.
 */
public class PrivacyData {

    @c_2(a = "_id")
    private String id;

    @c_2(a = "gallery_whiteList")
    private List<Privacy> privacies;

    public String getId() {
        return id;
    }

    public List<Privacy> getPrivacies() {
        return privacies;
    }
}
