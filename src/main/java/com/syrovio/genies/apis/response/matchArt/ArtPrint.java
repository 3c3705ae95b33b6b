/*
 * Models one print of an artwork. It holds the print's own descriptions, exhibitions, owners and
 * gallery, mapped from JSON by Gson. As a Parcelable, it writes these four values in a fixed order
 * that its parcel constructor reads back in the same order. It is used inside AllArtDetails, whose
 * parcel code writes and rebuilds lists of ArtPrint through CREATOR.
 */
package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtPrint implements Parcelable {
    @SerializedName("descriptions")
    private List<Description> descriptions = null;
    @SerializedName("gallery")
    private Gallery gallery;
    @SerializedName("exhibitions")
    private List<Exhibition> exhibitions = null;
    @SerializedName("owners")
    private List<Owner> owners = null;

    /**
     * Reads descriptions, gallery, exhibitions and owners in this exact order, which is the order
     * writeToParcel uses. Each list is rebuilt through its element type's CREATOR. A list that was
     * null when written comes back null.
     */
    protected ArtPrint(Parcel in) {
        descriptions = in.createTypedArrayList(Description.CREATOR);
        gallery = in.readParcelable(Gallery.class.getClassLoader());
        exhibitions = in.createTypedArrayList(Exhibition.CREATOR);
        owners = in.createTypedArrayList(Owner.CREATOR);
    }

    public static final Creator<ArtPrint> CREATOR = new Creator<ArtPrint>() {
        @Override
        public ArtPrint createFromParcel(Parcel in) {
            return new ArtPrint(in);
        }

        @Override
        public ArtPrint[] newArray(int size) {
            return new ArtPrint[size];
        }
    };

    public List<Description> getDescriptions() {
        return this.descriptions;
    }

    public List<Exhibition> getExhibitions() {
        return this.exhibitions;
    }

    public Gallery getGallery() {
        return this.gallery;
    }

    public List<Owner> getOwners() {
        return this.owners;
    }

    public void setDescriptions(List<Description> descriptions) {
        this.descriptions = descriptions;
    }

    public void setExhibitions(List<Exhibition> exhibitions) {
        this.exhibitions = exhibitions;
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    public void setOwners(List<Owner> owners) {
        this.owners = owners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the parcel constructor reads. Changing the order on one side shifts
        // every later read.
        dest.writeTypedList(descriptions);
        dest.writeParcelable(gallery, flags);
        dest.writeTypedList(exhibitions);
        dest.writeTypedList(owners);
    }
}
