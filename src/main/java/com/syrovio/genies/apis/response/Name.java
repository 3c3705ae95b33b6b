/*
 * A name in French and English that Gson fills from JSON and that can also be passed between
 * Android components as a Parcelable. writeToParcel writes the French name and then the English
 * one. CREATOR rebuilds the object through the Parcel constructor, which reads both names back in
 * that same order. Keeping the two orders matched is what makes the round trip correct.
 */
package com.syrovio.genies.apis.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Name implements Parcelable {

    @SerializedName("fr")
    private String frName;
    @SerializedName("en")
    private String enName;

    public String getEnName() {
        return enName;
    }

    public String getFrName() {
        return frName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setFrName(String frName) {
        this.frName = frName;
    }

    /**
     * Reads the French name first, then the English one; if this order differs from writeToParcel,
     * the two names come back swapped.
     */
    protected Name(Parcel in) {
        frName = in.readString();
        enName = in.readString();
    }
    /**
     * No-argument constructor for direct creation; the fields stay null until set.
     */
    public Name(){

    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the one the Parcel constructor relies on when reading.
        dest.writeString(frName);
        dest.writeString(enName);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Name> CREATOR = new Parcelable.Creator<Name>() {
        @Override
        public Name createFromParcel(Parcel in) {
            return new Name(in);
        }

        @Override
        public Name[] newArray(int size) {
            return new Name[size];
        }
    };


}
