package com.syrovio.genies.util;

import com.syrovio.genies.App;
import com.syrovio.genies.apis.request.User;
import com.google.gson.Gson;

/**
 * Keeps the session data (login status, login type, user, language) in the shared preferences.
 */
public final class UserSession {

    /**
     * Set LoginStatus of the userSession.
     *
     * @param loggedIn is <code>true</code> if the user is logged in.
     */
    public static void setLoginStatus(boolean loggedIn) {
        // apply() writes to disk asynchronously, so a read right after this call already sees the
        // new value in memory.
        App.getPreferences().edit().putBoolean("login_status", loggedIn).apply();
    }

    /**
     * Get LoginStatus of the user session.
     *
     * @return the LoginStatus, <code>false</code> if it was never set.
     */
    public static boolean isLoggedIn() {
        return App.getPreferences().getBoolean("login_status", false);
    }

    /**
     * Set Flag googleLogin of the userSession.
     *
     * @param login is <code>true</code> if the user logged in with google.
     */
    public static void setGoogleLogin(boolean login) {
        App.getPreferences().edit().putBoolean("g_login", login).apply();
    }


    /**
     * Checks if the login type is google.
     *
     * @return true if login type is GOOGLE LOGIN
     */
    public static boolean isGoogleLogin() {
        return App.getPreferences().getBoolean("g_login", false);
    }

    /**
     * Set User object of the userSession.
     *
     * @param user is <code>User</code> will set the user object in a shared preferences
     */
    public static void saveUser(User user) {
        // Gson serializes every non-transient field of User; the stored JSON is what getUser
        // parses back.
        String userString = new Gson().toJson(user);

        App.getPreferences().edit().putString("user_data", userString).apply();

    }

    /**
     * Only the value "English" (any case) is treated as English by BaseActivity2; every other
     * value selects French.
     */
    public static void setLanguage(String lan) {
        App.getPreferences().edit().putString("language", lan).apply();
    }

    /**
     * Defaults to "English" when no language was ever saved.
     */
    public static String getLanguage() {
        return App.getPreferences().getString("language", "English");
    }


    /**
     * Get User object of the user session.
     *
     * @return the <code>User</code>.
     */
    public static User getUser() {
        // Returns null when nothing was saved, because Gson maps the empty default string to null;
        // callers that chain getName() need a saved user first.
        return new Gson().fromJson(App.getPreferences().getString("user_data", ""), User.class);
    }

    /**
     * Set Flag fbLogin of the userSession.
     *
     * @param login is <code>true</code> if the user logged in with facebook.
     */
    public static void setFacebookLogin(boolean login) {
        // Stored under its own key, independent of the google flag; both can be true at once.
        App.getPreferences().edit().putBoolean("f_login", login).apply();
    }
}
