/*
 * Holds login credentials that are set only in the constructor and sent by Gson as email, password
 * and loginMedium. It has no setters.
 */
package com.syrovio.genies.apis.request;

import com.google.gson.annotations.SerializedName;

public class RequestLoginUser{
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("loginMedium")
    private String loginMedium;

    public RequestLoginUser(String email, String password, String loginMedium) {
        this.email = email;
        this.password = password;
        this.loginMedium = loginMedium;
    }
}
