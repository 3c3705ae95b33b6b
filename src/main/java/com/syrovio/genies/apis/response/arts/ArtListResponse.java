/*
 * Holds one page of art records parsed from a JSON list response, together with the page metadata
 * that comes with it. Gson fills each field from the key named in its @SerializedName annotation,
 * and the getters return those values as they are.
 */
package com.syrovio.genies.apis.response.arts;

import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtListResponse {
       @SerializedName("hasNextPage") private boolean hasNextPage;
           @SerializedName("hasPrevPage") private boolean hasPrevPage;
           @SerializedName("response_code") private int responseCode;
           @SerializedName("response_message") private String responseMessage;
           @SerializedName("totalPages") private int totalPages;
           /**
            * nextPage and prevPage are plain ints, so a key missing from the JSON leaves them at
            * 0. Callers should check hasNextPage and hasPrevPage before they trust these numbers.
            */
           @SerializedName("nextPage") private int nextPage;
           @SerializedName("prevPage") private int prevPage;
           @SerializedName("data") public List<AllArtDetails> data;


    public List<AllArtDetails> getData() {
        return this.data;
    }

    public int getNextPage() {
        return this.nextPage;
    }

    public int getPrevPage() {
        return this.prevPage;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public boolean isHasNextPage() {
        return this.hasNextPage;
    }

    public boolean isHasPrevPage() {
        return this.hasPrevPage;
    }
}
