/*
 * Models the author of a description: an id, a name and a thumbnail path. Gson fills it from JSON,
 * and it implements Parcelable. Its parcel layout is id, name and thumbPath, and both the
 * constructor and writeToParcel must keep that order.
 */
package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public class Author implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private Name name;
    @SerializedName("thumb_path")
    private String thumbPath;

    /**
     * Reads id, then name, then thumbPath. Name is rebuilt through its own class loader, because
     * it was written with writeParcelable.
     */
    protected Author(Parcel in) {
        id = in.readString();
        name = in.readParcelable(Name.class.getClassLoader());
        thumbPath = in.readString();
    }

    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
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
        // Writes the same three values in the same order the parcel constructor reads them.
        // Reordering them would shift every later read.
        dest.writeString(id);
        dest.writeParcelable(name, flags);
        dest.writeString(thumbPath);
    }
}
