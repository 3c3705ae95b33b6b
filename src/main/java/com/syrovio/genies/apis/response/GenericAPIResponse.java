package com.syrovio.genies.apis.response;

import com.google.gson.annotations.SerializedName;

/**
 * Success body: the error body's code and message plus the user record under "data".
 */
public class GenericAPIResponse extends GenericAPIErrorResponse {

    /**
     * Stays null when the body has no "data" key, since Gson then never sets the field.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
