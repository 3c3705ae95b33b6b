package com.syrovio.genies.ui;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syrovio.genies.util.UserSession;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

/**
 * Base of the activities: applies the saved language before the views are made, and clears the
 * subscriptions added to disposables when the activity is destroyed.
 */
public class BaseActivity extends AppCompatActivity {

    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any saved language other than "English", in any case, maps to French.
        Locale locale = new Locale(UserSession.getLanguage().equalsIgnoreCase("English") ? "en" : "fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(locale);
        // Subclasses must call super.onCreate before inflating views so layouts pick up this
        // locale.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        // Disposes every added subscription so none delivers to a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
