// Stands in for Google Play services' GoogleSignInClient. Google's sign-in screen cannot be reached
// on this host: getSignInIntent() names it, and whoever answers for it (a run or a test) returns a
// result Intent with the account's extras "id", "displayName" and "email", which
// GoogleSignIn.getSignedInAccountFromIntent reads.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final String packageName;

    GoogleSignInClient(String packageName) {
        this.packageName = packageName;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(packageName);
    }
}
