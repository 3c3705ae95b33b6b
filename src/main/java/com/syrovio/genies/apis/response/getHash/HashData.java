/*
 * Carries the single hash_code string from a response's data object. It has a setter so callers
 * can change it.
 */
package com.syrovio.genies.apis.response.getHash;

import com.google.gson.annotations.SerializedName;

public class HashData {
    @SerializedName("hash_code")
    public String hash_code;

    public String getHash_code() {
        return hash_code;
    }

    public void setHash_code(String hash_code) {
        this.hash_code = hash_code;
    }
}
