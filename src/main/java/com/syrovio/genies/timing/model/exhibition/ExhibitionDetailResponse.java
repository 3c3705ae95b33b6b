package com.syrovio.genies.timing.model.exhibition;

import com.syrovio.genies.discover.model.exhibition.Exhibition2;
import com.google.gson.annotations.SerializedName;

/**
 * One exhibition under "data"; null when the server has none (no running exhibition).
 */
public class ExhibitionDetailResponse {
    /**
     * Null when "data" is null or absent, so callers check it before use.
     */
    @SerializedName("data")
    public Exhibition2 exhibition;
}
