// Stands in for Google Play services' GoogleApiClient, which needs the Play services host. There is
// no service to bind here: the client keeps the APIs it was built with and connect() marks it
// connected at once.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final List<Api> apis;
    private boolean connected;

    GoogleApiClient(Context context, List<Api> apis) {
        this.context = context;
        this.apis = apis;
    }

    /**
     * Connected at once, unlike Play services, where connect() is asynchronous and isConnected()
     * stays false until onConnected.
     */
    public void connect() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    /** Ends the activity-bound management enableAutoManage started; the client stays as it is. */
    public void stopAutoManage(FragmentActivity activity) {
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();
        private boolean autoManage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        /** The options (e.g. GoogleSignInOptions) only shape a sign-in, which the stand-ins answer at once. */
        public <O> Builder addApi(Api api, O options) {
            return addApi(api);
        }

        /**
         * Play services connects such a client with the activity's start; the stand-in host is
         * always there, so the built client is connected at once and never fails.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManage = true;
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context, apis);
            if (autoManage) {
                client.connect();
            }
            return client;
        }
    }
}
