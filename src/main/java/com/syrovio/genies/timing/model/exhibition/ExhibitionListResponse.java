/*
 * Gson target whose "data" array becomes items; items stays null when the answer has no "data"
 * key.
 */
package com.syrovio.genies.timing.model.exhibition;

import com.syrovio.genies.discover.model.exhibition.Exhibition2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Exhibition list under "data".
 */
public class ExhibitionListResponse {
    @SerializedName("data")
    public List<Exhibition2> items;
}
