/*
 * Fragment base that, on creation, sets the default locale and the context's resource
 * configuration to English or French, following the language stored in the session.
 */
package com.syrovio.genies.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.syrovio.genies.util.UserSession;

import java.util.Locale;

public class BaseActivity2 extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("<<<<","Language change called");
        String lang = null;

        // Any stored value other than "English" (case ignored) selects French; an unset value
        // reads as "English" and gives English.
        if (UserSession.getLanguage().equalsIgnoreCase("English")) {
            lang = "en";
        } else {
            lang = "fr";
        }

        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        requireContext().getResources().updateConfiguration(config, requireContext().getResources().getDisplayMetrics());
    }
}
