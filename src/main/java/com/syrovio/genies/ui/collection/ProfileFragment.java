/*
 * Builds the profile screen inside LandingActivity: a navigation drawer of account actions over a
 * two-tab pager of favorite and owned arts. onCreateView sets up the drawer, shows menu entries by
 * login state and loads owned arts the first time their tab is picked; onViewCreated then builds a
 * Google client for Google sign-ins, fills the header through updateProfile and warns guests of
 * data loss. Drawer picks navigate through the Navigator, open the language or notification
 * dialog, or log out. The user field loaded by updateProfile is shared with
 * ReceiveNotificationListener and its callback, which send and save the notification flag.
 */
package com.syrovio.genies.ui.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrovio.genies.App;
import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.MainDrawerBinding;
import com.syrovio.genies.databinding.UserProfileBindingBase;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.util.UserSession;
import com.syrovio.genies.util.ViewUtils;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.user_auth.UserAuthActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Both pages receive this fragment as their ArtSelectionListener, the Google client reports
 * connection failures here through enableAutoManage, and the drawer menu reports picks to
 * onNavigationItemSelected.
 */
public class ProfileFragment extends BaseFragment implements ArtSelectionListener,
        GoogleApiClient.OnConnectionFailedListener, NavigationView.OnNavigationItemSelectedListener {

    private final String tag = ProfileFragment.class.getSimpleName();
    private MainDrawerBinding binding;
    /**
     * Drawer header binding, created in onCreateView; updateProfile writes into it and into
     * binding, so updateProfile must run after onCreateView.
     */
    private UserProfileBindingBase headerBinding;
    /**
     * Built once with the fragment and served by the adapter, so each tab always shows the same
     * instance; index 0 is favorites and 1 is owned, matching tabTitles.
     */
    private final Fragment[] pages = {
            new FavoritesFragment(this),
            new OwnedFragment(this)
    };
    /**
     * Filled in onCreateView, where getString can resolve, in the same order as pages.
     */
    private String[] tabTitles;
    private GoogleApiClient googleApiClient;
    /**
     * Set in onAttach and used to build dialogs, the Google client and the sign-in start.
     */
    private Context context;
    /**
     * Label and icon of the host's fourth nav bar item; tintUnselectedColors paints both with the
     * unselected color.
     */
    private AppCompatTextView titleText;
    private AppCompatImageView iconView;
    /**
     * Saved user as of the last updateProfile, or null when there is none; the notification
     * listener reads its id and the callback writes the new flag into it.
     */
    User user;
    /**
     * Found in onViewCreated; shown while a notification update runs and hidden again by
     * ReceiveNotificationCallback.
     */
    RelativeLayout progressLayout;

    public ProfileFragment(Navigator navigator) {
        super(navigator);
    }

    /**
     * Called before several navigate calls and in onArtSelected, so the nav bar item no longer
     * looks selected once another screen opens.
     */
    private void tintUnselectedColors() {
        iconView.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
        titleText.setTextColor(
                ContextCompat.getColor(getContext(),
                        R.color.colorNavAccentUnselected));
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast assumes the host is LandingActivity; any other host throws ClassCastException
        // here.
        iconView = ((LandingActivity) getActivity()).navBar.icon4;
        titleText = ((LandingActivity) getActivity()).navBar.label4;
        tabTitles = new String[] {getString(R.string.favorites), getString(R.string.owned)};
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // navView is passed as parent only for layout params; attach is false because
        // addHeaderView adds the view itself.
        headerBinding = DataBindingUtil.inflate(inflater,
                R.layout.nav_header_landing_home, binding.navView, false);
        binding.navView.addHeaderView(headerBinding.getRoot());
        Menu drawerMenu = binding.navView.getMenu();

        // Login state is read once here, so the visible entries stay as they are until the view is
        // created again: edit profile and logout for logged-in users, sign in for guests.
        if (UserSession.isLoggedIn()) {
            drawerMenu.findItem(R.id.navEditProfile).setVisible(true);
            drawerMenu.findItem(R.id.navLogout).setVisible(true);
            drawerMenu.findItem(R.id.navSignIn).setVisible(false);
        } else {
            drawerMenu.findItem(R.id.navEditProfile).setVisible(false);
            drawerMenu.findItem(R.id.navLogout).setVisible(false);
            drawerMenu.findItem(R.id.navSignIn).setVisible(true);
        }
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(getActivity(), binding.drawerLayout,
                        binding.profileContent.toolbar, R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState shows the drawer indicator on the toolbar; the custom icon is set afterwards
        // so it replaces the toggle's icon instead of being replaced by it.
        toggle.syncState();
        binding.profileContent.toolbar.setNavigationIcon(R.drawable.ic_action_nav_bar);
        binding.navView.setNavigationItemSelectedListener(this);
        // This instance only serves getItem lookups in the tab listener; the ViewPager gets
        // another one, but both return entries of the same pages array, so a lookup finds the
        // fragment the pager shows.
        ProfilePagerAdapter pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());
        binding.profileContent.viewPager.setAdapter(new ProfilePagerAdapter(getChildFragmentManager()));
        // Creates one tab per page with titles from getPageTitle, so tab positions equal page
        // indexes.
        binding.profileContent.tabLayout.setupWithViewPager(binding.profileContent.viewPager);
        binding.profileContent.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = pagerAdapter.getItem(tab.getPosition());
                // the owned arts are fetched only once, the first time their tab is selected
                if (fragment instanceof OwnedFragment) {
                    OwnedFragment ownedFragment = (OwnedFragment) fragment;
                    // Without a saved user there is no id to load with, so dataLoaded stays false
                    // and a later pick of the tab tries again.
                    if (UserSession.getUser() == null) return;
                    if (!ownedFragment.dataLoaded) {
                        ViewUtils.showLayout(ownedFragment.progressLayout);
                        ArtCollectionPresenter presenter = ownedFragment.presenter;
                        String id = UserSession.getUser().getId();
                        presenter.loadOwnedArts(id);
                        // Marked when the request starts, not when it returns, so picking the tab
                        // again during the load sends no second request.
                        ownedFragment.dataLoaded = true;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressLayout = view.findViewById(R.id.progressLayout);
        // The client is built only for Google sign-ins and, through enableAutoManage, follows the
        // activity's lifecycle; the Google logout branch and onDestroy use the same check and
        // expect the client to exist.
        if (UserSession.isGoogleLogin()) {
            googleApiClient = new GoogleApiClient.Builder(context)
                    .enableAutoManage(getActivity(), this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API,
                            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestEmail()
                                    .build())
                    .build();
        }
        // Runs once the view and both bindings exist, which updateProfile needs.
        updateProfile();
        // Guests get the data-loss warning every time this view is created.
        if (!UserSession.isLoggedIn()) {
            ViewUtils.showDataLossDialog(context, getString(R.string.data_loss_msg),
                    new DataLossDismissListener(this));
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("<<<", "onConnectionFailed:" + connectionResult);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every branch falls through to closing the drawers and returning true, so each item
        // counts as handled, logout included.
        int id = item.getItemId();
        if (id == R.id.navEditProfile) {
            tintUnselectedColors();
            navigator.navigate("edit_profile", "", null);
        } else if (id == R.id.navSignIn) {
            // Opens sign-in on top; this screen is not finished.
            UserAuthActivity.start(context);
        } else if (id == R.id.navManagedPrivacy) {
            navigator.navigate("privacy_list", "", null);
        } else if (id == R.id.navScannedArts) {
            tintUnselectedColors();
            navigator.navigate("scanned_arts", "", null);
        } else if (id == R.id.navPrivacyPolicy) {
            tintUnselectedColors();
            navigator.navigate("privacy_policy", "", null);
        } else if (id == R.id.navChangeLanguage) {
            List<String> languageList = Arrays.asList(
                    requireContext().getResources().getStringArray(R.array.language_list));
            // Preselects 0 when the saved language equals entry 0 ignoring case, otherwise 1; e.g.
            // a saved value matching neither entry checks 1. The array needs at least two entries.
            int selectedItem = !UserSession.getLanguage().equalsIgnoreCase(languageList.get(0)) ? 1 : 0;
            // Only the first two entries are offered, matching the two indexes
            // LanguageChangeListener handles.
            CharSequence[] selectItems = {languageList.get(0), languageList.get(1)};
            AlertDialog.Builder languageDialog = new AlertDialog.Builder(context);
            languageDialog.setTitle("Select Language");
            languageDialog.setSingleChoiceItems(selectItems, selectedItem,
                    new LanguageChangeListener(this, languageList));
            languageDialog.create().show();
        } else if (id == R.id.navReceiveNotifications) {
            // Inflated without a parent because the dialog supplies its own container.
            View view = getLayoutInflater().inflate(R.layout.user_notification_content, null);
            AlertDialog.Builder notificationDialog = new AlertDialog.Builder(context);
            notificationDialog.setTitle(getString(R.string.receive_notifications));
            notificationDialog.setView(view);
            Switch notificationSwitch = (Switch) view.findViewById(R.id.notificationSwitch);
            // Without a saved user there is no id to send, so the switch is disabled and left
            // unchecked.
            notificationSwitch.setEnabled(user != null);
            if (user != null)
                notificationSwitch.setChecked(user.receive_notification);
            notificationSwitch.setOnCheckedChangeListener(
                    new ReceiveNotificationListener(this, notificationSwitch));
            notificationDialog.setNegativeButton(getString(R.string.cancel), new CancelDismissListener(this));
            notificationDialog.show();
        } else if (id == R.id.navTerms) {
            tintUnselectedColors();
            navigator.navigate("term_and_condition", "", null);
        } else if (id == R.id.navVersion) {
            Toast.makeText(getContext(), getString(R.string.version) + "1.6",
                    Toast.LENGTH_SHORT).show();
        } else if (id == R.id.navLogout) {
            // Logout is only visible to logged-in users, so a saved user is expected here; its
            // email, names, phone, notification flag and profile path are cleared and saved, while
            // other fields such as the id are kept.
            User user = UserSession.getUser();
            user.setEmail("");
            Name name = new Name();
            name.setEnName("");
            name.setFrName("");
            user.setName(name);
            user.setPhone("");
            user.setReceive_notification(false);
            user.setProfilePath("");
            UserSession.saveUser(user);
            // Login flags are cleared only once Google delivers the sign-out result, whatever its
            // status, and only then does the auth screen start.
            if (UserSession.isGoogleLogin()) {
                // Google logout
                Auth.GoogleSignInApi.signOut(googleApiClient)
                        .setResultCallback(new ResultCallback<Status>() {
                            @Override
                            public void onResult(Status status) {
                                UserSession.setLoginStatus(false);
                                UserSession.setGoogleLogin(false);
                                Intent intent = new Intent(getActivity(),
                                        UserAuthActivity.class);
                                // NEW_TASK with CLEAR_TASK makes the auth screen the only activity
                                // in a fresh task, here and in the branch below, so back cannot
                                // return to the profile.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finish();
                                Toast.makeText(getContext(),
                                        requireContext().getResources().getString(R.string.logout_success),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Intent intent;
                // Facebook sign-ins are recognised from the f_login preference rather than
                // UserSession and are also logged out of the Facebook SDK; either way login status
                // is cleared before the auth screen starts.
                if (App.getPreferences().getBoolean("f_login", false)) {
                    // Facebook logout
                    LoginManager.getInstance().logOut();
                    UserSession.setLoginStatus(false);
                    UserSession.setFacebookLogin(false);
                    intent = new Intent(getActivity(), UserAuthActivity.class);
                } else {
                    UserSession.setLoginStatus(false);
                    intent = new Intent(getActivity(), UserAuthActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
                Toast.makeText(getContext(),
                        requireContext().getResources().getString(R.string.logout_success),
                        Toast.LENGTH_SHORT).show();
            }
        }
        // In the Google case this runs before the sign-out result arrives.
        binding.drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public void onArtSelected(String tag) {
        // Receives a picked art's tag and passes it on as the navigation argument after resetting
        // the nav bar tint.
        tintUnselectedColors();
        navigator.navigate("profile_art_details", tag, null);
    }

    /**
     * getItem returns the fixed instances in pages rather than new ones, which the tab listener's
     * separate adapter relies on; the count and titles come from pages and tabTitles.
     */
    public final class ProfilePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        ProfilePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages[position];
        }

        @NonNull
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Parcelable saveState() {
            // this ignores any attempt to save our state. Its great for stateless fragments.
            return null;
        }
    }

    /**
     * Reloads user from UserSession and fills the drawer header and main content: the image from
     * the profile path, or the avatar drawable when it is empty, and the English name when the
     * saved language equals English ignoring case, else the French one. With no user only the two
     * avatars are set and the texts keep their values. Needs both bindings, so call only after
     * onCreateView.
     */
    public void updateProfile() {
        user = UserSession.getUser();
        if (user != null) {
            ((GlideRequests) Glide.with(this))
                    .load(user.getProfilePath().isEmpty() ?
                            R.drawable.avatar : user.getProfilePath())
                    .placeholder(R.drawable.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(headerBinding.imageView);
            ((GlideRequests) Glide.with(this))
                    .load(!user.getProfilePath().isEmpty() ?
                            user.getProfilePath() : R.drawable.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.avatar)
                    .into(binding.profileContent.profileImage);
            if (UserSession.getLanguage().equalsIgnoreCase("English")) {
                headerBinding.userNameText.setText(user.getName().getEnName());
                // The header shows the name even when empty, while the main title falls back to
                // the profile string; e.g. an empty English name leaves the header line blank and
                // titles the page with that string.
                binding.profileContent.profileNameText.setText(!user.getName().getEnName().isEmpty() ?
                        user.getName().getEnName() : getString(R.string.profile));
            } else {
                headerBinding.userNameText.setText(user.getName().getFrName());
                binding.profileContent.profileNameText.setText(!user.getName().getFrName().isEmpty() ?
                        user.getName().getFrName() : getString(R.string.profile));
            }
            headerBinding.emailText.setText(user.getEmail().isEmpty() ? "" : user.getEmail());
        } else {
            ((GlideRequests) Glide.with(this))
                    .load(R.drawable.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(headerBinding.imageView);
            ((GlideRequests) Glide.with(this))
                    .load(R.drawable.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.profileContent.profileImage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same check as in onViewCreated; the client is detached from the activity before it is
        // disconnected.
        if (UserSession.isGoogleLogin()) {
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }
    }
}
