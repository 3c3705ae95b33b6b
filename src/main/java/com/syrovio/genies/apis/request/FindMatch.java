/*
 * Body for art matching, sent as a "user" object holding an id.
 */
package com.syrovio.genies.apis.request;

import com.google.gson.annotations.SerializedName;

public class FindMatch {
    @SerializedName("user")
    public  FindMatchUser user;
}
