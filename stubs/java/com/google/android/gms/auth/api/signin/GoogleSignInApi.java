// Stands in for Google Play services' GoogleSignInApi: there is no signed-in Google account to
// forget on this host, so sign-out succeeds at once (status code 0, SUCCESS).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(0));
    }
}
