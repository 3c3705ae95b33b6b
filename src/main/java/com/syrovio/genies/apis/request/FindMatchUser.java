/*
 * User reference inside FindMatch, sent as one "id" field.
 */
package com.syrovio.genies.apis.request;

import com.google.gson.annotations.SerializedName;

public class FindMatchUser {
    @SerializedName("id")
    public String id;
}
