package com.syrovio.genies.common;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The app's interceptor: requests go on unchanged (nothing holds a token or adds a header).
 */
public class ApiInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // An IOException from proceed is passed on to the caller unchanged.
        return chain.proceed(chain.request());
    }
}
