package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entry of an art's "categories" list; no field of it is read, so the parcel carries nothing.
 */
public class ArtCategories implements Parcelable {

    protected ArtCategories(Parcel in) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
