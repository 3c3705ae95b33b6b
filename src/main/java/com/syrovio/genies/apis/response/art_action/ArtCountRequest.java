/*
 * Request body for an art action count, built through the setters and then serialized to JSON. It
 * names the art, the purpose, the user and the gallery. Gson leaves out null fields by default, so
 * any setter left uncalled drops that key from the body.
 */
package com.syrovio.genies.apis.response.art_action;

import com.google.gson.annotations.SerializedName;

public class ArtCountRequest {

    /**
     * The field is serialized under the key "art", not under its Java name.
     */
    @SerializedName("art")
    private CountArtDetail artDetailCount;


    @SerializedName("purpose")
    private String purpose;
    @SerializedName("user")
    private CountUser user;
    @SerializedName("gallery")
    private CountGallery gallery;

    public void setArtDetailCount(CountArtDetail artDetailCount) {
        this.artDetailCount = artDetailCount;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setUser(CountUser user) {
        this.user = user;
    }

    public void setGallery(CountGallery gallery) {
        this.gallery = gallery;
    }
}
