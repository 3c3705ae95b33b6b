/*
 * Gson model that maps the JSON keys en and fr to two strings.
 */
package com.syrovio.genies.apis.response.matchArt;

import com.google.gson.annotations.SerializedName;

public class TagLine {
    @SerializedName("en")
    private String enName;

    @SerializedName("fr")
    private String frName;
}
