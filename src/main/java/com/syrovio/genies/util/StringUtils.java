/*
 * Small helpers used across screens: hiding the soft keyboard, checking e-mail and password input,
 * checking the network, reading ANDROID_ID, parsing HTML into Spanned text, and choosing the
 * English or French text of Name and Bio values. Every language helper ends in pick, which reads
 * UserSession's saved language on each call and keeps no cache, so a change of language applies on
 * the next call. Many public methods are aliases that return exactly what getLocalizedName,
 * getLocalizedText or fromHtml return.
 */
package com.syrovio.genies.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syrovio.genies.apis.response.Bio;
import com.syrovio.genies.apis.response.Name;

/**
 * Text, keyboard and device helpers shared by the screens.
 */
public final class StringUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose keyboard is closed; flag 0 asks for no
        // special hide conditions.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With no focused view, the decor view supplies a token for the same window, so the
        // keyboard can still be hidden.
        hideKeyboard(focused != null ? focused : activity.getWindow().getDecorView());
    }

    /**
     * Hides the keyboard; a snackbar shown on the same view's window goes with the next one shown.
     */
    public static void hideKeyboardAndSnackbar(View view) {
        hideKeyboard(view);
    }

    public static boolean isValidEmail(String email) {
        // Null or empty input fails before the pattern runs; matches() requires the whole string
        // to fit the pattern.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A password is invalid when it is shorter than 6 characters.
     */
    public static boolean isInvalidPassword(String password) {
        // Null also counts as invalid; exactly 6 characters, such as "abc123", passes.
        return password == null || password.length() < 6;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager, no active network or a network that is not connected all give
        // false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Spanned fromHtml(String html) {
        // Null becomes "" so Html.fromHtml never receives null; a null input gives an empty
        // Spanned.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static CharSequence formatText(String text) {
        return fromHtml(text);
    }

    public static CharSequence formatContent(String text) {
        return fromHtml(text);
    }

    /**
     * The English text when the saved language is "English", else the French one; "" when absent.
     */
    private static String pick(String en, String fr) {
        // The comparison is exact and case-sensitive, and equals is called on the constant, so a
        // null saved language also picks French.
        String text = "English".equals(UserSession.getLanguage()) ? en : fr;
        return text == null ? "" : text;
    }

    public static String getLocalizedName(Name name) {
        // A null Name gives "", the same result as a Name whose chosen text is null.
        return name == null ? "" : pick(name.getEnName(), name.getFrName());
    }

    public static String getLocalizedText(Bio bio) {
        // Same choice for a Bio's English and French texts, with "" for a null Bio.
        return bio == null ? "" : pick(bio.getEnBio(), bio.getFrBio());
    }

    public static String getLocalizedText(Name name) {
        // Which overload runs is chosen at compile time from the argument's declared type, Name
        // here and Bio above.
        return getLocalizedName(name);
    }

    public static String format(Name name) {
        return getLocalizedName(name);
    }

    public static String formatName(Name name) {
        return getLocalizedName(name);
    }

    public static String getDisplayName(Name name) {
        return getLocalizedName(name);
    }

    /**
     * DataCleanUtils.clean forwards here, so both give the same text.
     */
    public static String clean(Name name) {
        return getLocalizedName(name);
    }

    public static String clean(Bio bio) {
        return getLocalizedText(bio);
    }

    public static String normalize(Name name) {
        return getLocalizedName(name);
    }

    public static String normalize(Bio bio) {
        return getLocalizedText(bio);
    }
}
