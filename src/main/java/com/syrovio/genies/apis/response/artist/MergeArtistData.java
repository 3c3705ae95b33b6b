/*
 * Combines one artist's details with an artist list into a single object. It has no JSON
 * annotations, so the caller fills it through the setters after the two separate responses are
 * parsed. Each getter returns null until its setter has been called.
 */
package com.syrovio.genies.apis.response.artist;

import java.util.List;

public class MergeArtistData {


    private  ArtistData artistData;

    private List<ArtistCollectionData> artistCollectionData;

    public List<ArtistCollectionData> getArtistCollectionData() {
        return artistCollectionData;
    }

    public ArtistData getArtistData() {
        return artistData;
    }

    public void setArtistCollectionData(List<ArtistCollectionData> artistCollectionData) {
        this.artistCollectionData = artistCollectionData;
    }

    public void setArtistData(ArtistData artistData) {
        this.artistData = artistData;
    }
}
