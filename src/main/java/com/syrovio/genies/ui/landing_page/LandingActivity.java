/*
 * Runs the app's main screen: a bottom bar of four tabs over one frame that shows either a root
 * tab screen or a stack of pushed screens. Tab screens (and the QR scanner) replace the frame's
 * content under the fixed tag "fragment" and never go on the back stack. Every other screen is
 * added on top with its screen name as both tag and back-stack name. Back presses, from the system
 * or from goBack, pop those pushed screens, then re-highlight and resume the tab left underneath.
 * A double press on an empty stack closes the activity. NavBar reports taps back through
 * onTabSelected.
 */
package com.syrovio.genies.ui.landing_page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.ExhibitionDetailsFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.syrovio.genies.discover.DiscoverFragment;
import com.syrovio.genies.discover.ExhibitionGalleryFragment;
import com.syrovio.genies.discover.ExhibitionListFragment;
import com.syrovio.genies.discover.ExhibitionMapFragment;
import com.syrovio.genies.discover.ExhibitionProgramsFragment;
import com.syrovio.genies.discover.GalleryDetailsFragment;
import com.syrovio.genies.features.discover.GalleryListFragment;
import com.syrovio.genies.features.discover.gallery.GalleryArtFragment;
import com.syrovio.genies.features.discover.gallery.GalleryArtistFragment;
import com.syrovio.genies.ui.BaseActivity;
import com.syrovio.genies.ui.browse.ArtListFragment;
import com.syrovio.genies.ui.browse.SearchFragment;
import com.syrovio.genies.ui.collection.ProfileFragment;
import com.syrovio.genies.ui.collection.details.ProfileArtDetailsFragment;
import com.syrovio.genies.ui.collection.details.ProfileArtistFragment;
import com.syrovio.genies.ui.editprofile.EditProfileFragment;
import com.syrovio.genies.ui.collection.scanned.ScannedArtsFragment;
import com.syrovio.genies.ui.expert.ExpertFragment;
import com.syrovio.genies.ui.landing_page.scan.ScanFragment;
import com.syrovio.genies.ui.landing_page.scan.art_details.ArtDetailsFragment;
import com.syrovio.genies.ui.landing_page.scan.artist.ArtistDetailsFragment;
import com.syrovio.genies.ui.landing_page.scan.qrcode.QrCodeScannerFragment;
import com.syrovio.genies.ui.policy.PrivacyPolicyFragment;
import com.syrovio.genies.ui.policy.TermsFragment;
import com.syrovio.genies.ui.privacy.PrivacyFragment;
import com.syrovio.genies.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LandingActivity extends BaseActivity implements Navigator, NavBar.TabListener {

    public NavBar navBar;
    public boolean isNavigating;
    private List<NavPage> navPages = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True for 3000 ms after a back press with nothing pushed; exitResetTask clears it on the
     * main-looper handler.
     */
    private boolean exitPending = false;
    private Runnable exitResetTask = () -> resetExitFlag();

    /**
     * Maps root screen names to new fragments; null for any other name tells navigate to try the
     * pushed screens instead.
     */
    private BaseFragment createTabFragment(String screen) {
        switch (screen) {
            case "discover":
                return new DiscoverFragment(this);
            case "scan_home":
                return new ScanFragment(this);
            case "search":
                return new SearchFragment(this);
            case "profile_main":
                return new ProfileFragment(this);
            case "qrcodescanner":
                return new QrCodeScannerFragment(this);
            default:
                return null;
        }
    }

    public static void start(Context context) {
        ViewUtils.openActivity(context, LandingActivity.class);
    }

    /**
     * Three cases by back-stack depth: pop one of several pushed screens, pop the last one and
     * restore the tab below, or start or finish the double-press exit.
     */
    private void handleBackPress() {
        FragmentManager backStack = getSupportFragmentManager();


        if (backStack.getBackStackEntryCount() > 1) {
            backStack.popBackStack();
        } else if (backStack.getBackStackEntryCount() > 0) {
            // Exactly one pushed screen: if it is a gallery_art screen, found by the tag navigate
            // gave it, keep its art details to hand to the tab underneath.
            BaseFragment oldFragment = (BaseFragment) backStack.findFragmentByTag("gallery_art");
            AllArtDetails artDetails = null;
            if (oldFragment instanceof GalleryArtFragment) {
                GalleryArtFragment artFragment = (GalleryArtFragment) oldFragment;
                artDetails = artFragment.artDetails;
            }

            backStack.popBackStack();

            // popBackStack is asynchronous, but the tab fragment was added by replace outside the
            // back stack, so it is still found under "fragment". Example: Search tab, then
            // gallery_art, then back: the gallery's details go to SearchFragment.showArtDetails.
            BaseFragment newFragment = (BaseFragment) backStack.findFragmentByTag("fragment");

            if (newFragment instanceof SearchFragment) {

                if (artDetails != null) {
                    ((SearchFragment) newFragment).showArtDetails(artDetails);
                }

            }
            newFragment = (BaseFragment) backStack.findFragmentByTag("fragment");

            // Re-highlights the tab being returned to and restarts its scanning or profile
            // refresh; the QR scanner maps to the scan tab. selectTabN does not clear other tabs.
            if (newFragment != null) {
                if (newFragment instanceof DiscoverFragment) {
                    navBar.selectTab1();
                } else if (newFragment instanceof ScanFragment) {
                    ((ScanFragment) newFragment).startScanning();
                    navBar.selectTab2();
                } else if (newFragment instanceof SearchFragment) {
                    navBar.selectTab3();
                } else if (newFragment instanceof ProfileFragment) {
                    ((ProfileFragment) newFragment).updateProfile();
                    navBar.selectTab4();
                } else
                    if (newFragment instanceof QrCodeScannerFragment) {
                    ((QrCodeScannerFragment) newFragment).resumeScanning();
                    navBar.selectTab2();
                }
            }
            return;
        } else {
            // a second back press before the delay runs out closes the app
            if (exitPending) {
                finish();
            } else {
                exitPending = true;
                Toast.makeText(this, getResources().getString(R.string.click_again_to_close_app), Toast.LENGTH_SHORT).show();
                // Example: press at 0 s shows the toast; a press at 2 s finishes; a press at 4 s
                // finds the flag reset and shows the toast again.
                handler.postDelayed(exitResetTask, 3000);
            }
        }
    }

    private void resetExitFlag() {
        exitPending = false;
    }

    /**
     * Maps pushed screen names to new fragments; id goes to the detail screens, artDetails only to
     * art_details and expert_list, and an unknown name gives null.
     */
    private BaseFragment createScreenFragment(String screen, String id, AllArtDetails artDetails) {

        switch (screen) {

            case "privacy_list":
                return new PrivacyFragment(this);
            case "privacy_policy":
                return new PrivacyPolicyFragment(this);
            case "term_and_condition":
                return new TermsFragment(this);
            case "artist_details":
                return new ArtistDetailsFragment(this, id);
            case "art_details":
                return new ArtDetailsFragment(this, artDetails);
            case "art_list":
                return new ArtListFragment(this);
            case "expert_list":
                return new ExpertFragment(this, id, artDetails);
            case "edit_profile":
                return new EditProfileFragment(this);
            case "scanned_arts":
                return new ScannedArtsFragment(this);
            case "exhibition_list":
                return new ExhibitionListFragment(this);
            case "exhibition_details":
                return new ExhibitionDetailsFragment(this, id);
            case "exhibition_map":
                return new ExhibitionMapFragment(this, id);
            case "exhibition_programs":
                return new ExhibitionProgramsFragment(id, this);
            case "gallery_list":
                return new GalleryListFragment(this);
            case "profile_artist":
                return new ProfileArtistFragment(this, id);
            case "gallery_artist":
                return new GalleryArtistFragment(this, id);
            case "gallery_art":
                return new GalleryArtFragment(this, id);
            case "gallery_details":
                return new GalleryDetailsFragment(this, id);
            case "profile_art_details":
                return new ProfileArtDetailsFragment(this, id);
            case "gallery_exhibitions_list":
                return new ExhibitionGalleryFragment(this);
            default:
                return null;
        }

    }

    /**
     * In-app back buttons share the system back path, so both pop screens and restore tabs the
     * same way.
     */
    @Override
    public final void goBack() {
        handleBackPress();
    }

    @Override
    public final void navigate(String screen, String id, AllArtDetails artDetails) {

        // Tab screens replace whatever holds "fragment" and stay off the back stack.
        // commitAllowingStateLoss lets this run even after state is saved, at the cost of the
        // change being lost if that state is restored.
        BaseFragment fragment = createTabFragment(screen);
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.disallowAddToBackStack();
            ft.replace(R.id.frameLayout, fragment, "fragment");
            ft.commitAllowingStateLoss();
            return;
        }

        // Other screens are added over the current content rather than replacing it, so the screen
        // below stays attached. A name matching neither map does nothing.
        fragment = createScreenFragment(screen, id, artDetails);

        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The four animations are enter, exit, pop-enter and pop-exit, so pushing and popping
            // both fade.
            ft.setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out, android.R.animator.fade_in,
                android.R.animator.fade_out);
            ft.add(R.id.frameLayout, fragment, screen);
            // The back-stack name and the tag are both the screen name; handleBackPress looks up
            // "gallery_art" by that tag.
            ft.addToBackStack(screen);
            ft.commit();
        }

    }

    /**
     * index comes from NavBar as 0 to 3; any other value leaves screen null for navigate.
     */
    @Override
    public final void onTabSelected(int index) {

        String screen = null;

        switch (index) {
            case 0:
                screen = "discover";
                break;
            case 1:
                screen = "scan_home";
                break;
            case 2:
                screen = "search";

                break;
            case 3:
                screen = "profile_main";
                break;
        }

        FragmentManager backStack = getSupportFragmentManager();

        if (backStack.getBackStackEntryCount() > 0) {

            // popBackStack only queues, so the count stays fixed during the loop: three pushed
            // screens queue three pops. The tab is then recreated, even if it is the one already
            // shown.
            for (int i = 0; i < backStack.getBackStackEntryCount(); i++) {
                backStack.popBackStack();
            }

            navigate(screen, "", null);
        } else {
            // Nothing pushed: compare the shown tab fragment with the tapped one.
            BaseFragment fragment = (BaseFragment) backStack.findFragmentByTag("fragment");
            if (fragment != null) {

                // With no pushed screens, tapping the tab already shown does nothing.
                if (
                    (fragment instanceof DiscoverFragment && screen.equals("discover")) ||
                    (fragment instanceof ScanFragment && screen.equals("scan_home")) ||
                    (fragment instanceof SearchFragment && screen.equals("search")) ||
                    (fragment instanceof ProfileFragment && screen.equals("profile_main"))
                ) {

                } else {
                    navigate(screen, "", null);
                }
            } else {
                // No tab shown yet, so show the tapped one.
                navigate(screen, "", null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("<<<", "OnActicity result" + resultCode + requestCode);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Builds the four bar pages (NavBar uses only their icons), then starts on the scan tab.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);

        List<NavPage> pages = new ArrayList<>();

        DiscoverFragment discoverFragment = new DiscoverFragment(this);
        pages.add(new NavPage(getResources().getString(R.string.DISCOVER), ContextCompat.getDrawable(this, R.drawable.discover_icon), discoverFragment));
        pages.add(new NavPage(getResources().getString(R.string.SCAN), ContextCompat.getDrawable(this, R.drawable.scan), new ScanFragment(this)));
        pages.add(new NavPage(getResources().getString(R.string.SEARCH), ContextCompat.getDrawable(this, R.drawable.search_icon), new SearchFragment(this)));
        pages.add(new NavPage(getResources().getString(R.string.PROFILE), ContextCompat.getDrawable(this, R.drawable.profile_icon), new ProfileFragment(this)));

        // NavBar reads pages 0 to 3 by index, so it needs exactly these four.
        if (pages.size() != 4) {
            throw new RuntimeException("List of NavigationPage must contain 4 members.");
        }

        navPages = pages;

        // NavBar finds its views with findViewById, so it must come after setContentView.
        navBar = new NavBar(this, pages, this);

        navBar.resetColors();
        // Clears all highlights and marks the scan tab, matching the scan_home screen shown next.
        navBar.selectTab2();

        navigate("scan_home", "", null);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
