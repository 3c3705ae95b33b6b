// Stands in for Google Play services' Api (com.google.android.gms.common.api.Api), which needs the
// Play services host: a plain token naming an API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
