package com.syrovio.genies;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.network.gson.GsonConverterFactory;
import c.l;
import c.l$1;
import c.n;

import com.syrovio.genies.apis.RestApi;
import com.syrovio.genies.common.ApiInterceptor;
import com.syrovio.genies.common.RestClientSetup;
import com.facebook.m;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.t;
import okhttp3.x;

public class App extends androidx.j.b_2
{
    private static Context appContext;
    public static SharedPreferences preferences;

    public synchronized static SharedPreferences getPreferences()
    {
        return preferences;
    }

    public static RestApi restApi;

    public synchronized static RestApi getRestApi()
    {
        if (null == restApi)
        {
            new RestClientSetup();

            // HTTP client with the app interceptor, request logging and timeouts
            x defaultClient = new x();
            x.a_2 clientBuilder = new x.a_2(defaultClient).a(new ApiInterceptor());
            okhttp3.a.a_2 loggingInterceptor = new okhttp3.a.a_2();
            int level = okhttp3.a.a_2.a_3.a;
            if (level == 0)
            {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            loggingInterceptor.a = level;
            x.a_2 configuredBuilder = clientBuilder.a(loggingInterceptor);
            configuredBuilder.x_2 = okhttp3.internal.c_2.a("timeout", TimeUnit.SECONDS);
            configuredBuilder.z = okhttp3.internal.c_2.a("timeout", TimeUnit.SECONDS);
            configuredBuilder.y = okhttp3.internal.c_2.a("timeout", TimeUnit.SECONDS);
            x client = configuredBuilder.a();

            l.a_2 retrofitBuilder = new l.a_2();
            retrofitBuilder.b = n.a((okhttp3.e.a_2) n.a(client, "client == null"), "factory == null");
            n.a("http://api.service.example:3000", "baseUrl == null");
            t baseUrl = t.e("http://api.service.example:3000");
            if (baseUrl == null)
            {
                throw new IllegalArgumentException("Illegal URL: ".concat("http://api.service.example:3000"));
            }
            n.a(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.d;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1)))
            {
                throw new IllegalArgumentException("baseUrl must end in /: ".concat(String.valueOf(baseUrl)));
            }
            retrofitBuilder.c_4 = baseUrl;
            com.b.a.a.a.g callAdapterFactory = new com.b.a.a.a.g();
            retrofitBuilder.e.add(n.a(callAdapterFactory, "factory == null"));

            // JSON mapping with snake_case field names
            com.google.a.g gsonBuilder = new com.google.a.g();
            gsonBuilder.c = com.google.a.d_2.LOWER_CASE_WITH_UNDERSCORES;
            List factories = new ArrayList<>(gsonBuilder.e.size() + gsonBuilder.f.size() + 3);
            factories.addAll(gsonBuilder.e);
            Collections.reverse(factories);
            ArrayList hierarchyFactories = new ArrayList<>(gsonBuilder.f);
            Collections.reverse(hierarchyFactories);
            factories.addAll(hierarchyFactories);
            String datePattern = gsonBuilder.h;
            int dateStyle = gsonBuilder.i;
            int timeStyle = gsonBuilder.j;
            com.google.a.a_2 timestampAdapter;
            com.google.a.a_2 sqlDateAdapter;
            com.google.a.a_2 dateAdapter;
            if (datePattern != null && !"".equals(datePattern.trim()))
            {
                dateAdapter = new com.google.a.a_2(Date.class, datePattern);
                timestampAdapter = new com.google.a.a_2(Timestamp.class, datePattern);
                sqlDateAdapter = new com.google.a.a_2(java.sql.Date.class, datePattern);
                factories.add(com.google.a.b.a.n.a(Date.class, dateAdapter));
                factories.add(com.google.a.b.a.n.a(Timestamp.class, timestampAdapter));
                factories.add(com.google.a.b.a.n.a(java.sql.Date.class, sqlDateAdapter));
            }
            else if (dateStyle != 2 && timeStyle != 2)
            {
                dateAdapter = new com.google.a.a_2(Date.class, dateStyle, timeStyle);
                timestampAdapter = new com.google.a.a_2(Timestamp.class, dateStyle, timeStyle);
                sqlDateAdapter = new com.google.a.a_2(java.sql.Date.class, dateStyle, timeStyle);
                factories.add(com.google.a.b.a.n.a(Date.class, dateAdapter));
                factories.add(com.google.a.b.a.n.a(Timestamp.class, timestampAdapter));
                factories.add(com.google.a.b.a.n.a(java.sql.Date.class, sqlDateAdapter));
            }
            com.google.a.f gson = new com.google.a.f(gsonBuilder.a, gsonBuilder.c, gsonBuilder.d_3, gsonBuilder.g,
                    gsonBuilder.k, gsonBuilder.o, gsonBuilder.m, gsonBuilder.n, gsonBuilder.p, gsonBuilder.l,
                    gsonBuilder.b, factories);
            GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
            retrofitBuilder.d.add(n.a(converterFactory, "factory == null"));

            if (retrofitBuilder.c_4 == null)
            {
                throw new IllegalStateException("Base URL required.");
            }
            okhttp3.e.a_2 callFactory = retrofitBuilder.b;
            okhttp3.e.a_2 resolvedCallFactory = callFactory == null ? new x() : callFactory;
            Executor callbackExecutor = retrofitBuilder.f;
            Executor executor = callbackExecutor == null ? retrofitBuilder.a.b() : callbackExecutor;
            List callAdapterFactories = new ArrayList<>(retrofitBuilder.e);
            callAdapterFactories.add(retrofitBuilder.a.a(executor));
            List converterFactories = new ArrayList<>(retrofitBuilder.d.size() + 1);
            converterFactories.add(new c.a_2());
            converterFactories.addAll(retrofitBuilder.d);
            l retrofit = new l(resolvedCallFactory, retrofitBuilder.c_4,
                    Collections.unmodifiableList(converterFactories),
                    Collections.unmodifiableList(callAdapterFactories), executor, retrofitBuilder.g);

            n.a(RestApi.class);
            if (retrofit.f)
            {
                retrofit.a(RestApi.class);
            }
            restApi = (RestApi) Proxy.newProxyInstance(RestApi.class.getClassLoader(),
                    new Class[]{RestApi.class}, new l$1(retrofit, RestApi.class));
        }

        return restApi;
    }

    @Override public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        androidx.j.a_2.a(this);
    }

    @Override public void onCreate()
    {
        super.onCreate();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        m.a(getApplicationContext());

        appContext = getApplicationContext();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            @Override public void uncaughtException(Thread thread, Throwable throwable)
            {
                Log.d("Morgan", String.valueOf(throwable.getMessage()));
            }
        });
    }
}
