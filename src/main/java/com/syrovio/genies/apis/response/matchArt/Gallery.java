/*
 * Models the gallery linked to an art record or a print: an id, a name and a thumbnail path. Gson
 * fills it from JSON. As a Parcelable, it is written and read in the fixed order id, name,
 * thumbPath.
 */
package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public class Gallery implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private Name name;
    @SerializedName("thumb_path")
    private String thumbPath;

    /**
     * Reads id, then name, then thumbPath, in the same order writeToParcel writes them. Name is
     * rebuilt through its class loader.
     */
    protected Gallery(Parcel in) {
        id = in.readString();
        name = in.readParcelable(Name.class.getClassLoader());
        thumbPath = in.readString();
    }

    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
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

    public void setId(String id) {
        this.id = id;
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
        // Writes the three fields in the order the parcel constructor expects. AllArtDetails and
        // ArtPrint call this through writeParcelable.
        dest.writeString(id);
        dest.writeParcelable(name, flags);
        dest.writeString(thumbPath);
    }
}
