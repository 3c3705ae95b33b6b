/*
 * Wraps a User under the "user" key for sign-up, profile updates and device registration.
 * isUserFromApp starts true and is sent with every request.
 */
package com.syrovio.genies.apis.request;

import com.google.gson.annotations.SerializedName;

public class RequestUser {

    @SerializedName("user")
    private User user;

    @SerializedName("isUserFromApp")
    public boolean isUserFromApp=true;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
