/*
 * Carries a user's account data as a request body, for sign-in and forgot-password directly and
 * nested inside RequestUser. Gson maps its fields to the server's keys. Private fields are reached
 * through getters and setters, while the two booleans are public. is_email_validated starts true
 * and has no accessor, so it is sent as true unless the field is assigned directly.
 */
package com.syrovio.genies.apis.request;

import com.syrovio.genies.apis.response.Name;
import com.google.gson.annotations.SerializedName;

public  class User{

    /**
     * The server's "_id" key, read and written through getId and setId.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private Name name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("social_id")
    private String socialId;
    @SerializedName("loginMedium")
    private String loginMedium;
    @SerializedName("password")
    private String password;
    @SerializedName("mobileId")
    private String mobileId;
    @SerializedName("language")
    private String language;
    @SerializedName("is_email_validated")
    public boolean is_email_validated=true;
    /**
     * Defaults to false and is reached through isReceive_notification and setReceive_notification.
     */
    @SerializedName("receive_notification")
    public boolean receive_notification;
    /**
     * Maps to the server's "full_path" key. The setter needs no "this." because its parameter
     * differs from the field in case.
     */
    @SerializedName("full_path")
    private String ProfilePath;

    public String getId() {
        return id;
    }

    public Name getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getLoginMedium() {
        return loginMedium;
    }

    public String getPassword() {
        return password;
    }

    public String getMobileId() {
        return mobileId;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isReceive_notification() {
        return receive_notification;
    }

    public String getProfilePath() {
        return ProfilePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setLoginMedium(String loginMedium) {
        this.loginMedium = loginMedium;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setReceive_notification(boolean receive_notification) {
        this.receive_notification = receive_notification;
    }

    public void setProfilePath(String profilePath) {
        ProfilePath = profilePath;
    }
}
