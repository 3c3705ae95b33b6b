/*
 * Models one exhibition entry: a nested ExhibitionData plus from and to strings, filled by Gson
 * from JSON. It implements Parcelable so it can appear in the exhibition lists of AllArtDetails
 * and ArtPrint. Those lists are rebuilt through this class's CREATOR.
 */
package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Exhibition implements Parcelable {
    @SerializedName("exhibition")
    private ExhibitionData exhibitionData;
    /**
     * from and to are kept as the raw strings found in the JSON. No date parsing is done here.
     */
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;

    public Exhibition(Parcel in) {}

    /**
     * createTypedArrayList in AllArtDetails and ArtPrint calls this once per list element.
     */
    public static final Creator<Exhibition> CREATOR = new Creator<Exhibition>() {
        @Override
        public Exhibition createFromParcel(Parcel in) {
            return new Exhibition(in);
        }

        @Override
        public Exhibition[] newArray(int size) {
            return new Exhibition[size];
        }
    };

    public ExhibitionData getExhibitionData() {
        return this.exhibitionData;
    }

    public String getFrom() {
        return this.from;
    }

    public String getTo() {
        return this.to;
    }

    public void setExhibitionData(ExhibitionData exhibitionData) {
        this.exhibitionData = exhibitionData;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
