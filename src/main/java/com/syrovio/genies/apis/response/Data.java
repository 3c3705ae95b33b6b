/*
 * Maps a user record from the API response, which Gson fills from the annotated keys. The name is
 * a nested Name object holding both languages. Only the profile path getter changes what it
 * returns; every other getter returns the parsed value unchanged.
 */
package com.syrovio.genies.apis.response;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private Name name;
    @SerializedName("email")
    private String email;

    public String getPhone() {
        return phone;
    }

    @SerializedName("phone")
    private String phone;
    @SerializedName("full_path")
    private String profilePath;

    @SerializedName("thumb_path")
    private String thumbPath;
    @SerializedName("ori_path")
    private String oriPath;

    public String getId() {
        return id;
    }

    public Name getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns an empty string instead of null when "full_path" was missing, so callers can use the
     * result without a null check.
     */
    public String getProfilePath() {
        return profilePath!=null?profilePath:"";
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getOriPath() {
        return oriPath;
    }

    /**
     * Boxed Boolean, so the result is null, not false, when "receive_notification" was absent.
     */
    public Boolean getReceive_notification() {
        return receive_notification;
    }

    @SerializedName("receive_notification")
    private Boolean receive_notification;

}
