/*
 * Models the exhibition referenced by an Exhibition entry: an id, a name and a thumbnail path.
 * Gson fills it from JSON. It implements Parcelable with the fixed order id, name, thumbPath.
 */
package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public class ExhibitionData implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private Name name;
    @SerializedName("thumb_path")
    private String thumbPath;

    /**
     * Reads id, then name, then thumbPath, mirroring writeToParcel. The Name class loader is
     * needed to rebuild the nested Parcelable.
     */
    protected ExhibitionData(Parcel in) {
        id = in.readString();
        name = in.readParcelable(Name.class.getClassLoader());
        thumbPath = in.readString();
    }

    public static final Creator<ExhibitionData> CREATOR = new Creator<ExhibitionData>() {
        @Override
        public ExhibitionData createFromParcel(Parcel in) {
            return new ExhibitionData(in);
        }

        @Override
        public ExhibitionData[] newArray(int size) {
            return new ExhibitionData[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name and thumbPath in the order the parcel constructor reads them. Keep both
        // sides in step when adding fields.
        dest.writeString(id);
        dest.writeParcelable(name, flags);
        dest.writeString(thumbPath);
    }
}
