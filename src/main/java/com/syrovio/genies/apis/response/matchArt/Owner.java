package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

/**
 * An ownership entry with a from/to range. The parcel carries from and then to.
 * The owner's id, name and picture follow them when there is an owner.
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
     * Then the owner, when one was written.
     */
    protected Owner(Parcel in) {
        from = in.readString();
        to = in.readString();
        if (in.readByte() != 0) {
            ownerData = new OwnerData();
            ownerData.setId(in.readString());
            ownerData.setName(in.readParcelable(Name.class.getClassLoader()));
            ownerData.setThumbPath(in.readString());
        }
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
        dest.writeByte((byte) (ownerData != null ? 1 : 0));
        if (ownerData != null) {
            dest.writeString(ownerData.getId());
            dest.writeParcelable(ownerData.getName(), flags);
            dest.writeString(ownerData.getThumbPath());
        }
    }
}
