// Stands in for Google Play services' ConnectionResult: why a GoogleApiClient could not connect. The
// stand-in clients always connect, so none is ever made; listeners only name the type.
package com.google.android.gms.common;

public final class ConnectionResult {
}
