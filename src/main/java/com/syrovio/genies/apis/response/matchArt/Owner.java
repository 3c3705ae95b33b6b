package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An ownership entry with a from/to range. The parcel carries from and then to.
 */
public class Owner implements Parcelable {
    @SerializedName("owner")
    private OwnerData ownerData;
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;

    /**
     * Reads from and then to, matching writeToParcel.
     */
    protected Owner(Parcel in) {
        from = in.readString();
        to = in.readString();
    }

    public static final Creator<Owner> CREATOR = new Creator<Owner>() {
        @Override
        public Owner createFromParcel(Parcel in) {
            return new Owner(in);
        }

        @Override
        public Owner[] newArray(int size) {
            return new Owner[size];
        }
    };

    public String getFrom() {
        return this.from;
    }

    public OwnerData getOwnerData() {
        return this.ownerData;
    }

    public String getTo() {
        return this.to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setOwnerData(OwnerData ownerData) {
        this.ownerData = ownerData;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two strings in the order the parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(to);
    }
}
