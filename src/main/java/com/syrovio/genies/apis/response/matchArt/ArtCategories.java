/*
 * Lets a category's name be written into an Android Parcel and rebuilt from one through CREATOR,
 * so category lists can be passed in a Bundle or Intent.
 */
package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Entry of an art's "categories" list: the category's name, which picks the experts of the art.
 */
public class ArtCategories implements Parcelable {
    @SerializedName("name")
    private String name;

    /**
     * Reads back the one string writeToParcel writes; any field added later must be written and
     * read in the same order.
     */
    protected ArtCategories(Parcel in) {
        name = in.readString();
    }

    public static final Creator<ArtCategories> CREATOR = new Creator<ArtCategories>() {
        @Override
        public ArtCategories createFromParcel(Parcel in) {
            return new ArtCategories(in);
        }

        @Override
        public ArtCategories[] newArray(int size) {
            return new ArtCategories[size];
        }
    };

    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
