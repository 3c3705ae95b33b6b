/*
 * Models one art record that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. The parcel constructor and writeToParcel must use exactly the same field order,
 * because a Parcel is a flat stream with no field names. Nested records such as Artist, ArtPrint,
 * Description, Exhibition, Owner and Gallery are written with their own writeToParcel and rebuilt
 * through their CREATOR or class loader. Nullable Integer fields carry a one-byte presence flag in
 * front of their value.
 */
package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllArtDetails implements Parcelable {
    @SerializedName("_id")
    public String id;
    @SerializedName("share_count")
    public int shareCount;
    @SerializedName("favorite_count")
    public int favoriteCount;
    @SerializedName("download_count")
    public int downloadCount;
    @SerializedName("name")
    public Name name;
    @SerializedName("tag_line")
    public Name tagLine;
    @SerializedName("number")
    public String number;
    @SerializedName("qr_code")
    public String qr_code;
    @SerializedName("full_path")
    public String full_path;
    @SerializedName("thumb_path")
    public String thumb_path;
    @SerializedName("hash_code")
    public String hash_code;
    @SerializedName("weblink")
    private String weblink;
    @SerializedName("price")
    public String price;
    @SerializedName("videolink")
    private String videolink;
    @SerializedName("no_of_prints")
    private Integer noOfPrints;
    @SerializedName("artist")
    private Artist artist;
    /**
     * Each of these lists stays null when the JSON has no matching key, so callers must handle
     * null as well as an empty list.
     */
    @SerializedName("prints")
    private List<ArtPrint> prints = null;
    @SerializedName("categories")
    private List<ArtCategories> categories = null;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * This holds the JSON key __v, and getV() returns it.
     */
    @SerializedName("__v")
    private Integer version;
    @SerializedName("descriptions")
    private List<Description> descriptions = null;
    @SerializedName("exhibitions")
    private List<Exhibition> exhibitions = null;
    @SerializedName("owners")
    private List<Owner> owners = null;
    @SerializedName("gallery")
    private Gallery gallery;

    /**
     * Reads fields in the same order writeToParcel writes them. If either side is reordered or
     * changed without the other, every later field is read from the wrong position, and a read can
     * return garbage or fail. Name must be Parcelable, because writeParcelable takes a Parcelable.
     * Its class loader is passed so the nested object can be rebuilt.
     */
    protected AllArtDetails(Parcel in) {
        id = in.readString();
        shareCount = in.readInt();
        favoriteCount = in.readInt();
        downloadCount = in.readInt();
        name = in.readParcelable(Name.class.getClassLoader());
        tagLine = in.readParcelable(Name.class.getClassLoader());
        number = in.readString();
        qr_code = in.readString();
        full_path = in.readString();
        thumb_path = in.readString();
        hash_code = in.readString();
        weblink = in.readString();
        price = in.readString();
        videolink = in.readString();
        // The flag byte tells whether an int follows. A 0 means the value was null, and no int is
        // read. Any other value means the next int is the value.
        if (in.readByte() == 0) {
            noOfPrints = null;
        } else {
            noOfPrints = in.readInt();
        }
        artist = in.readParcelable(Artist.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list. This keeps
        // a null list apart from an empty one across the parcel.
        prints = in.createTypedArrayList(ArtPrint.CREATOR);
        categories = in.createTypedArrayList(ArtCategories.CREATOR);
        createdAt = in.readString();
        updatedAt = in.readString();
        if (in.readByte() == 0) {
            version = null;
        } else {
            version = in.readInt();
        }
        descriptions = in.createTypedArrayList(Description.CREATOR);
        exhibitions = in.createTypedArrayList(Exhibition.CREATOR);
        owners = in.createTypedArrayList(Owner.CREATOR);
        gallery = in.readParcelable(Gallery.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel, or to size an array of them, when the
     * record is passed between components.
     */
    public static final Creator<AllArtDetails> CREATOR = new Creator<AllArtDetails>() {
        @Override
        public AllArtDetails createFromParcel(Parcel in) {
            return new AllArtDetails(in);
        }

        @Override
        public AllArtDetails[] newArray(int size) {
            return new AllArtDetails[size];
        }
    };

    public Artist getArtist() {
        return this.artist;
    }

    public List<ArtCategories> getCategories() {
        return this.categories;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public List<Description> getDescriptions() {
        return this.descriptions;
    }

    public int getDownloadCount() {
        return this.downloadCount;
    }

    public List<Exhibition> getExhibitions() {
        return this.exhibitions;
    }

    public int getFavoriteCount() {
        return this.favoriteCount;
    }

    public String getFull_path() {
        return this.full_path;
    }

    public Gallery getGallery() {
        return this.gallery;
    }

    public String getHash_code() {
        return this.hash_code;
    }

    public String getId() {
        return this.id;
    }

    public Name getName() {
        return this.name;
    }

    public Integer getNoOfPrints() {
        return this.noOfPrints;
    }

    public String getNumber() {
        return this.number;
    }

    public List<Owner> getOwners() {
        return this.owners;
    }

    public String getPrice() {
        return this.price;
    }

    public List<ArtPrint> getPrints() {
        return this.prints;
    }

    public String getQr_code() {
        return this.qr_code;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    public Name getTagLine() {
        return this.tagLine;
    }

    public String getThumb_path() {
        return this.thumb_path;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public Integer getV() {
        return this.version;
    }

    public String getVideolink() {
        return this.videolink;
    }

    public String getWeblink() {
        return this.weblink;
    }

    /**
     * These setters let callers update the counts and the price on a record that has already been
     * parsed.
     */
    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(shareCount);
        dest.writeInt(favoriteCount);
        dest.writeInt(downloadCount);
        dest.writeParcelable(name, flags);
        dest.writeParcelable(tagLine, flags);
        dest.writeString(number);
        dest.writeString(qr_code);
        dest.writeString(full_path);
        dest.writeString(thumb_path);
        dest.writeString(hash_code);
        dest.writeString(weblink);
        dest.writeString(price);
        dest.writeString(videolink);
        // For example, when noOfPrints is 3, this writes byte 1 and then int 3. When it is null,
        // it writes only byte 0, and the reader does not consume an int. The next read then lands
        // on artist.
        if (noOfPrints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfPrints);
        }
        dest.writeParcelable(artist, flags);
        // When the list is null, writeTypedList writes a marker that createTypedArrayList reads
        // back as null.
        dest.writeTypedList(prints);
        dest.writeTypedList(categories);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        if (version == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(version);
        }
        dest.writeTypedList(descriptions);
        dest.writeTypedList(exhibitions);
        dest.writeTypedList(owners);
        dest.writeParcelable(gallery, flags);
    }
}
