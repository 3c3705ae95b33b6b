/*
 * Drives the Profile tab of LandingActivity against the seeded server, usually after signInAlice
 * has stored the seeded user in the session. openProfile builds the activity and taps the fourth
 * bar item; drawer fires navigation menu items and idles the looper so their screens are in place.
 * The static server helper calls the backend directly with OkHttp, bypassing the app, to seed
 * favourites, scans or a temporary user, and to read stored state back. Tests cover the header,
 * drawer routes, guest handling, notifications, language restarts, the favourites, owned and
 * scanned lists, and logout.
 */
package com.syrovio.genies.ui.collection;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import backend.BackendServer;
import com.syrovio.genies.R;
import com.syrovio.genies.TestBackend;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.ui.collection.details.ProfileArtDetailsFragment;
import com.syrovio.genies.ui.collection.scanned.ScannedArtsFragment;
import com.syrovio.genies.ui.editprofile.EditProfileFragment;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.policy.PrivacyPolicyFragment;
import com.syrovio.genies.ui.policy.TermsFragment;
import com.syrovio.genies.ui.privacy.PrivacyFragment;
import com.syrovio.genies.ui.user_auth.UserAuthActivity;
import com.syrovio.genies.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static com.syrovio.genies.ui.AccountScreens.await;
import static com.syrovio.genies.ui.AccountScreens.callbackErrors;
import static com.syrovio.genies.ui.AccountScreens.settle;
import static com.syrovio.genies.ui.AccountScreens.signInAlice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Profile tab against the replacement server, signed in as the seeded user Alice. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * Same id that signInAlice stores, used when seeding server data for Alice.
     */
    private static final String ALICE = "5f30cc000000000000000001";
    private LandingActivity activity;
    /**
     * Seeded server returned by reset; one test holds its monitor while the profile opens.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.reset();
    }

    private void openProfile() {
        // Each test sets up the session before calling this, so a fresh activity starts from that
        // session.
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        activity.findViewById(R.id.linearLayoutBar4).performClick();
        await(() -> activity.findViewById(R.id.nav_view) != null);
    }

    private void drawer(int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Runs the menu item's action as a tap would; the idle lets the resulting fragment
        // transaction complete before the caller looks for the screen.
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Object screen(String name) {
        return activity.getSupportFragmentManager().findFragmentByTag(name);
    }

    private int shown(int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Sends json as the body, or no body when it is null, to the base URL in genies.api.url
     * followed by path. It returns the parsed JSON object, and try-with-resources closes the
     * response.
     */
    private static JsonObject server(String method, String path, String json) throws IOException {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url(System.getProperty("genies.api.url") + path).method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void headerShowsTheSignedInUser() {
        signInAlice();
        openProfile();
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Alice Martin", ((TextView) header.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals("alice@example.com", ((TextView) header.findViewById(R.id.txtEmail)).getText().toString());
        TextView toolbarName = activity.findViewById(R.id.llParentToolbar).findViewById(R.id.txtUserName);
        assertEquals("Alice Martin", toolbarName.getText().toString());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        signInAlice();
        openProfile();
        // Each row holds the menu item, the tag its screen is added under and the expected
        // fragment class; back after each returns to the profile so the drawer works for the next
        // row.
        Object[][] items = {{R.id.navEditProfile, "edit_profile", EditProfileFragment.class},
                {R.id.navManagedPrivacy, "privacy_list", PrivacyFragment.class},
                {R.id.navScannedArts, "scanned_arts", ScannedArtsFragment.class},
                {R.id.navPrivacyPolicy, "privacy_policy", PrivacyPolicyFragment.class},
                {R.id.navTerms, "term_and_condition", TermsFragment.class}};
        for (Object[] item : items) {
            drawer((int) item[0]);
            assertTrue((String) item[1], ((Class<?>) item[2]).isInstance(screen((String) item[1])));
            activity.onBackPressed();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        drawer(R.id.navVersion);
        // The version item only shows a toast.
        assertEquals("Version 1.6", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestIsWarnedAndCanSignIn() throws IOException {
        // As the first start leaves a guest: the device's temporary user with a placeholder profile.
        User guest = signInAlice();
        // Creates a temporary user on the server and stores its id, so the guest has a real
        // record.
        guest.setId(server("POST", "users/create/temp", "{\"user\":{\"mobileId\":\"device-1\"}}")
                .getAsJsonObject("data").get("_id").getAsString());
        guest.getName().setEnName("Profile");
        guest.setEmail("");
        UserSession.saveUser(guest);
        // Placeholder name and email with the login status false make this session a guest's;
        // opening the profile shows a warning dialog and hides logout.
        UserSession.setLoginStatus(false);
        openProfile();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.navLogout).isVisible());
        drawer(R.id.navSignIn);
        assertEquals(UserAuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestWithNoStoredUserOpensTheProfileTabsAndNotifications() {
        // No user was stored at all; the profile tabs must still open, and the notification switch
        // is shown off and disabled.
        openProfile();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Switch toggle = notificationSwitch();
        assertFalse(toggle.isChecked());
        assertFalse(toggle.isEnabled());
    }

    @Test
    public void favouritesFailingAfterTheProfileIsGoneRaiseNothing() {
        User stranger = signInAlice();
        // This id has no record on the server, so the favourites request fails.
        stranger.setId("5f30cc0000000000000000ff");
        UserSession.saveUser(stranger);
        List<Throwable> errors = callbackErrors();
        // The server's monitor is held while the profile opens and its fragment is removed, so the
        // fragment is gone before settle runs the looper. Any error the failed answer raises in
        // its callback would land in errors, which must stay empty.
        synchronized (server) {
            openProfile();
            activity.getSupportFragmentManager().beginTransaction().remove((androidx.fragment.app.Fragment) screen("fragment")).commitNow();
        }
        settle();
        assertEquals(List.of(), errors);
    }

    /** Picks row `row` of the language dialog and opens the profile of the restarted screen. */
    private void pickLanguage(int row) {
        // Choosing a row finishes the activity and starts LandingActivity again; Robolectric does
        // not launch that intent, so the test builds the new activity from it and reopens the
        // Profile tab.
        drawer(R.id.navChangeLanguage);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, row, row);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), restart.getComponent().getClassName());
        activity = Robolectric.buildActivity(LandingActivity.class, restart).setup().get();
        activity.findViewById(R.id.linearLayoutBar4).performClick();
        await(() -> activity.findViewById(R.id.nav_view) != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void languagePickIsStoredAndTheScreenRestartsInIt() {
        signInAlice();
        openProfile();
        // Row 1 of the dialog is Français and row 0 is English, as the stored language shows.
        pickLanguage(1);
        assertEquals("Français", UserSession.getLanguage());
        assertEquals("Profil", text(R.id.textViewBar4));
        assertEquals("Favoris", ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        pickLanguage(0);
        assertEquals("English", UserSession.getLanguage());
        assertEquals("Profile", text(R.id.textViewBar4));
    }

    private Switch notificationSwitch() {
        // Opens the notification dialog through the drawer and returns its switch.
        drawer(R.id.navReceiveNotifications);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.notificationSwitch);
    }

    @Test
    public void notificationSwitchChangesTheUserOnTheServer() throws IOException {
        User alice = signInAlice();
        alice.setReceive_notification(true);
        UserSession.saveUser(alice);
        openProfile();
        Switch toggle = notificationSwitch();
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // Waits until the session reflects the change, then logs in as Alice directly to read the
        // flag stored on the server.
        await(() -> !UserSession.getUser().receive_notification);
        JsonObject stored = server("POST", "users/login", "{\"email\":\"alice@example.com\",\"password\":\"Secret123\"}");
        assertFalse(stored.getAsJsonObject("data").get("receive_notification").getAsBoolean());
    }

    @Test
    public void failedNotificationChangePutsTheSwitchBack() {
        User stranger = signInAlice();
        stranger.setId("5f30cc0000000000000000ff");
        UserSession.saveUser(stranger);
        openProfile();
        Switch toggle = notificationSwitch();
        // The stored flag starts false, so the click checks the switch at once; the request fails
        // for the unknown id and the switch goes back to unchecked.
        toggle.performClick();
        assertTrue(toggle.isChecked());
        await(() -> !toggle.isChecked());
        assertFalse(UserSession.getUser().receive_notification);
    }

    @Test
    public void favouritesListTheUsersArtsAndOpenTheTappedOne() throws IOException {
        // Marks an art as Alice's favourite on the server before the profile opens, so the
        // favourites grid loads one item.
        server("PUT", "arts/update/count/5f60ff000000000000000002", "{\"purpose\":\"favorite\",\"user\":{\"id\":\"" + ALICE + "\"}}");
        signInAlice();
        openProfile();
        await(() -> shown(R.id.recyclerView) == 1);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals("Harbour 1", ((TextView) grid.getChildAt(0).findViewById(R.id.artNameTextView)).getText().toString());
        // The tap target is llParent inside the cell; idling lets the details screen be added
        // before the check.
        grid.getChildAt(0).findViewById(R.id.llParent).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen("profile_art_details") instanceof ProfileArtDetailsFragment);
        await(() -> "Harbour 1".equals(((TextView) activity.findViewById(R.id.artName)).getText().toString()));
    }

    @Test
    public void emptyFavouritesShowTheirEmptyState() {
        signInAlice();
        openProfile();
        // The reset server holds no favourites for Alice, so the empty state shows and the grid is
        // hidden.
        await(() -> activity.findViewById(R.id.txtNoFavoritesItem).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void ownedTabLoadsTheUsersArtsWhenSelected() {
        signInAlice();
        openProfile();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        View owned = activity.findViewById(R.id.txtNoOwnedItem);
        // Several tabs hold a view with id recyclerView, so the owned grid is found through the
        // parent of txtNoOwnedItem; Alice owns three arts.
        RecyclerView grid = ((View) owned.getParent()).findViewById(R.id.recyclerView);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, owned.getVisibility());
    }

    @Test
    public void scannedArtsListTheUsersScans() throws IOException {
        // Records a scan for Alice on the server first, so the scanned list has one item.
        server("POST", "arts/scan/qr/5f60ff000000000000000003", "{\"user\":{\"id\":\"" + ALICE + "\"}}");
        signInAlice();
        openProfile();
        drawer(R.id.navScannedArts);
        View list = ((ScannedArtsFragment) screen("scanned_arts")).getView();
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.txtNoOwnedItem).getVisibility());
    }

    @Test
    public void logoutClearsTheSessionAndOpensSignIn() {
        signInAlice();
        openProfile();
        drawer(R.id.navLogout);
        assertFalse(UserSession.isLoggedIn());
        // After logout the stored user's email reads as empty.
        assertEquals("", UserSession.getUser().getEmail());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAuthActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in screen is started with FLAG_ACTIVITY_CLEAR_TASK, and the profile activity
        // finishes.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void googleAndFacebookSessionsAreSignedOutToo() {
        signInAlice();
        // Each social flag is set before its own logout, and each logout must clear that flag and
        // the login status.
        UserSession.setGoogleLogin(true);
        openProfile();
        drawer(R.id.navLogout);
        assertFalse(UserSession.isGoogleLogin());
        assertFalse(UserSession.isLoggedIn());
        assertTrue(activity.isFinishing());

        signInAlice();
        UserSession.setFacebookLogin(true);
        openProfile();
        drawer(R.id.navLogout);
        // The Facebook flag is read from the preference f_login, with true as the default so that
        // a missing key would fail the check.
        assertFalse(com.syrovio.genies.App.getPreferences().getBoolean("f_login", true));
        assertFalse(UserSession.isLoggedIn());
        assertTrue(activity.isFinishing());
    }
}
