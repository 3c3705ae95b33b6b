// Stands in for Google Play services' Auth entry point (com.google.android.gms.auth.api.Auth), which
// needs the Play services host: the Google sign-in API token a GoogleApiClient is built with, and the
// sign-in API whose sign-out answers at once.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();
}
