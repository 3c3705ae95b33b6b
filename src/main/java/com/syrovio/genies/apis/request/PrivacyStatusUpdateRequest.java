/*
 * Body for a whitelist update, sending one "status" boolean that starts false.
 */
package com.syrovio.genies.apis.request;

import com.google.gson.annotations.SerializedName;

public class PrivacyStatusUpdateRequest {
    @SerializedName("status")
    private boolean status;

    public void setStatus(boolean status) {
        this.status = status;
    }
}
