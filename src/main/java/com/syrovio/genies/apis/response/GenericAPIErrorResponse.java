/*
 * Reads the generic error body: a numeric response code and a message.
 */
package com.syrovio.genies.apis.response;

import com.google.gson.annotations.SerializedName;

public class GenericAPIErrorResponse  {

    /**
     * A primitive int, so a response without "response_code" yields 0 rather than null.
     */
    @SerializedName("response_code")
    private int responseCode;
    @SerializedName("response_message")
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

}
