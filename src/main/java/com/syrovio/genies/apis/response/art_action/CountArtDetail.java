/*
 * Gson-mapped wrapper of one id string under the JSON key "id", with a setter only.
 */
package com.syrovio.genies.apis.response.art_action;

import com.google.gson.annotations.SerializedName;

public class CountArtDetail {
    @SerializedName(value = "id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
