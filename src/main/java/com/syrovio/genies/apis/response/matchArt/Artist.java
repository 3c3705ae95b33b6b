/*
 * Models the artist of an art record: a name, a thumbnail path and an id. Gson fills it from JSON,
 * and it is parceled as part of AllArtDetails. The parcel holds name, thumbPath and id in that
 * order.
 */
package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public class Artist implements Parcelable {
    @SerializedName("name")
    private Name name;
    @SerializedName("thumb_path")
    private String thumbPath;
    @SerializedName("id")
    private String id;

    /**
     * Reads name first, then thumbPath, then id. This must match writeToParcel, since the parcel
     * stores values by position only.
     */
    protected Artist(Parcel in) {
        name = in.readParcelable(Name.class.getClassLoader());
        thumbPath = in.readString();
        id = in.readString();
    }

    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };

    public String getId() {
        return this.id;
    }

    public Name getName() {
        return this.name;
    }

    public String getThumbPath() {
        return this.thumbPath;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name, thumbPath and id in the order the parcel constructor reads them. The name
        // is written as a nested Parcelable with the same flags.
        dest.writeParcelable(name, flags);
        dest.writeString(thumbPath);
        dest.writeString(id);
    }
}
