/*
 * Models one description entry: a Name holding the description text and an Author. Gson fills both
 * fields from JSON. As a Parcelable, Description is parceled inside AllArtDetails and ArtPrint
 * lists through CREATOR.
 */
package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public class Description implements Parcelable {
    @SerializedName("description")
    private Name description;
    @SerializedName("author")
    private Author author;

    /**
     * Reads the description Name from the parcel. This is the one value writeToParcel puts there.
     */
    protected Description(Parcel in) {
        description = in.readParcelable(Name.class.getClassLoader());
    }

    /**
     * AllArtDetails and ArtPrint pass this to createTypedArrayList to rebuild their description
     * lists.
     */
    public static final Creator<Description> CREATOR = new Creator<Description>() {
        @Override
        public Description createFromParcel(Parcel in) {
            return new Description(in);
        }

        @Override
        public Description[] newArray(int size) {
            return new Description[size];
        }
    };

    public Author getAuthor() {
        return this.author;
    }

    public Name getDescription() {
        return this.description;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setDescription(Name description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(description, flags);
    }
}
