package com.syrovio.genies.apis.response.art_collection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Groups a user's owned, favourite and scanned art into three lists of ArtCollectionModel.
 */
public class ArtCollectionData {
    @SerializedName("owned_arts")
    private List<ArtCollectionModel> ownedArts;
    @SerializedName("favorite_arts")
    private List<ArtCollectionModel> favoriteArts;
    @SerializedName("scanned_arts")
    private List<ArtCollectionModel> scannedArts;


    /**
     * Each list getter returns null, not an empty list, when its key was missing from the JSON.
     */
    public List<ArtCollectionModel> getFavoriteArts() {
        return favoriteArts;
    }

    public List<ArtCollectionModel> getOwnedArts() {
        return ownedArts;
    }

    public List<ArtCollectionModel> getScannedArts() {
        return scannedArts;
    }

}
