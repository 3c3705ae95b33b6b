/*
 * Application class that sets up process-wide state. onCreate stores the default shared
 * preferences and the application context in static fields, initializes the Facebook SDK and
 * chains a crash handler. getApiService builds a single Retrofit RestApi on its first call and
 * returns that same instance afterwards. The client combines an OkHttp client, snake_case Gson
 * mapping and RxJava2 call adapters.
 */
package com.syrovio.genies;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.network.gson.GsonConverterFactory;
import retrofit2.Retrofit;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.syrovio.genies.apis.RestApi;
import com.syrovio.genies.common.ApiInterceptor;
import com.syrovio.genies.common.RestClientSetup;
import com.facebook.FacebookSdk;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class App extends androidx.multidex.MultiDexApplication
{
    private static Context appContext;
    public static SharedPreferences preferences;

    public synchronized static SharedPreferences getPreferences()
    {
        return preferences;
    }

    public static RestApi restApi;

    public synchronized static RestApi getApiService()
    {
        // Both getters are synchronized on the App class, so concurrent first calls build only one
        // client.
        if (null == restApi)
        {
            // Only the constructor call matters here; the created object is not kept.
            new RestClientSetup();

            // HTTP client with the app interceptor, request logging and timeouts
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .addInterceptor(new ApiInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();

            // JSON mapping with snake_case field names
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            GsonConverterFactory converterFactory = new GsonConverterFactory(gson);

            // The base URL is a setting (system property "genies.api.url"), the code's URL by default
            restApi = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(System.getProperty("genies.api.url", "http://api.service.example:3000"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(converterFactory)
                    .build()
                    .create(RestApi.class);
        }

        return restApi;
    }

    @Override public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // Installs the secondary dex files once the base context is attached, so their classes can
        // load by the time onCreate runs.
        androidx.multidex.MultiDex.install(this);
    }

    @Override public void onCreate()
    {
        super.onCreate();

        // Preferences are assigned only here, so getPreferences returns null if called before
        // onCreate.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        FacebookSdk.sdkInitialize(getApplicationContext());

        appContext = getApplicationContext();

        // The previous default handler is captured before it is replaced. Crashes then still reach
        // it and keep their normal behaviour after the log line.
        final Thread.UncaughtExceptionHandler platformHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            @Override public void uncaughtException(Thread thread, Throwable throwable)
            {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // to Log.
                Log.d("Morgan", String.valueOf(throwable.getMessage()));
                if (platformHandler != null)
                    platformHandler.uncaughtException(thread, throwable);
            }
        });
    }
}
