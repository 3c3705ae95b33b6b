package com.syrovio.genies.apis.response.matchArt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper for a match call, holding a single art record under "data". The parcel carries
 * responseCode and then responseMessage.
 * The data record follows them.
 */
public class MatchArtInfo implements Parcelable {
    @SerializedName("response_code")
    private int responseCode;
    @SerializedName("response_message")
    private String responseMessage;
    @SerializedName("data")
    private AllArtDetails data;

    /**
     * Reads responseCode and then responseMessage, in the order writeToParcel writes them.
     * The data record is read last.
     */
    protected MatchArtInfo(Parcel in) {
        responseCode = in.readInt();
        responseMessage = in.readString();
        data = in.readParcelable(AllArtDetails.class.getClassLoader());
    }

    public static final Creator<MatchArtInfo> CREATOR = new Creator<MatchArtInfo>() {
        @Override
        public MatchArtInfo createFromParcel(Parcel in) {
            return new MatchArtInfo(in);
        }

        @Override
        public MatchArtInfo[] newArray(int size) {
            return new MatchArtInfo[size];
        }
    };

    public AllArtDetails getData() {
        return this.data;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three values, matching the three reads in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(responseCode);
        dest.writeString(responseMessage);
        dest.writeParcelable(data, flags);
    }
}
