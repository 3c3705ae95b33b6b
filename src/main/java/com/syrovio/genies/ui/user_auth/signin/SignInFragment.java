/*
 * Signs a user in by e-mail and password, Facebook or Google; each path builds a User with a login
 * medium and hands it to signIn, which posts it to the API. Facebook answers arrive through the
 * CallbackManager created in onCreateView and fed from onActivityResult, while Google answers come
 * back to onActivityResult under their own request code. A successful answer is copied into a
 * fresh User with defaults for missing fields before it is saved. Failures reach ErrorMsg or
 * ErrorObject through the shared error handler. The host sets the navigator for the sign-up and
 * forgot-password links through setNavigator.
 */
package com.syrovio.genies.ui.user_auth.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.Data;
import com.syrovio.genies.apis.response.GenericAPIErrorResponse;
import com.syrovio.genies.apis.response.GenericAPIResponse;
import com.syrovio.genies.apis.response.Name;
import com.syrovio.genies.databinding.SignInBinding;
import com.syrovio.genies.ui.BaseActivity2;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.ui.user_auth.UserAuthActivity;
import com.syrovio.genies.ui.user_auth.UserAuthNavigator;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.UserSession;
import com.syrovio.genies.util.ViewUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign-in screen: e-mail and password, or a Facebook or Google account, go to users/login. On
 * success the user and the login flags are saved and the landing screen replaces this task.
 */
public class SignInFragment extends BaseActivity2 implements UserAuthActivity.NavigatorAware,
        FacebookCallback<LoginResult>, GenericRetrofitErrorHandler.IErrorCallback {

    /**
     * Lets onActivityResult tell the Google result apart; every other request code is handed to
     * the Facebook CallbackManager.
     */
    private static final int googleSignInRequestCode = 3;

    private SignInBinding binding;
    private UserAuthNavigator navigator;
    private CallbackManager callbackManager;
    /**
     * One handler serves every request and reports through this class's ErrorMsg or ErrorObject.
     */
    private final GenericRetrofitErrorHandler errorHandler = new GenericRetrofitErrorHandler(this);

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false);
        callbackManager = CallbackManager.Factory.create();
        // Registering this class routes Facebook results to onSuccess, onCancel or onError here,
        // but the manager only reports once onActivityResult forwards a result to it.
        LoginManager.getInstance().registerCallback(callbackManager, this);

        binding.llSignUp.setOnClickListener(view -> {
            // navigator stays null until the host calls setNavigator, so a tap before that does
            // nothing.
            if (navigator != null) {
                navigator.showSignUp();
            }
        });
        binding.txtForgotPassword.setOnClickListener(view -> {
            if (navigator != null) {
                navigator.showForgotPassword();
            }
        });
        // Asks Facebook for the public profile and e-mail permissions; the outcome returns through
        // onActivityResult.
        binding.imgFacebook.setOnClickListener(view -> LoginManager.getInstance()
                .logInWithReadPermissions(this, Arrays.asList("public_profile", "email")));
        binding.imgGmail.setOnClickListener(view -> startActivityForResult(GoogleSignIn.getClient(getActivity(),
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
                .getSignInIntent(), googleSignInRequestCode));

        binding.btnSignIn.setOnClickListener(view -> {
            StringUtils.hideKeyboard(binding.btnSignIn);
            String email = binding.edtEmail.getText().toString().trim();
            // Both values are trimmed before the checks, so e.g. "  x " is sent as "x" and a
            // password of only spaces counts as empty.
            String password = binding.edtPassword.getText().toString().trim();
            // Same order as the sibling screens: empty fields first, then the e-mail format.
            if (TextUtils.isEmpty(email)) {
                ViewUtils.showErrorSnackbar(binding.edtEmail, getString(R.string.email_required));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ViewUtils.showErrorSnackbar(binding.edtEmail, getString(R.string.password_required));
                return;
            }
            if (!StringUtils.isValidEmail(email)) {
                ViewUtils.showErrorSnackbar(binding.edtEmail, getString(R.string.error_valid_email));
                return;
            }
            // E-mail sign-in sets no name or social id, only the credentials and the "email"
            // medium.
            User user = new User();
            user.setEmail(email);
            user.setPassword(password);
            user.setLoginMedium("email");
            signIn(user);
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == googleSignInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // An unsuccessful Google task is dropped without a message; the spinner has not been
            // shown yet, so nothing needs hiding.
            if (task.isSuccessful()) {
                GoogleSignInAccount account = task.getResult();
                Name name = new Name();
                // Google gives one display name, so it is stored as both the English and the
                // French name.
                name.setEnName(account.getDisplayName());
                name.setFrName(account.getDisplayName());
                User user = new User();
                user.setName(name);
                user.setEmail(account.getEmail());
                user.setSocialId(account.getId());
                user.setLoginMedium("google");
                signIn(user);
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        User user = new User();
        // Facebook sign-in sends only the Facebook user id as social id, with no e-mail or name.
        user.setSocialId(loginResult.getAccessToken().getUserId());
        user.setLoginMedium("facebook");
        signIn(user);
    }

    /**
     * A cancelled Facebook login leaves the screen as it is; the spinner was never shown.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        ViewUtils.showErrorSnackbar(binding.edtEmail, error.getMessage());
    }

    private void signIn(User user) {
        ViewUtils.showLayout(binding.layoutSpinner.progressLayout);
        // subscribeOn puts the request on an IO thread and observeOn brings both callbacks to the
        // main thread, where binding and getActivity are touched; their order in the chain does
        // not change this.
        App.getApiService().signIn(user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<GenericAPIResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(GenericAPIResponse response) {
                        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
                        Data data = response.getData();
                        User signedIn = new User();
                        signedIn.setId(data.getId());
                        // Each optional field gets a non-null default (an empty name in both
                        // languages, empty strings, notifications off), so the saved user holds no
                        // nulls in these fields.
                        signedIn.setName(data.getName() != null ? data.getName() : emptyName());
                        signedIn.setEmail(data.getEmail() != null ? data.getEmail() : "");
                        signedIn.setPhone(data.getPhone() != null ? data.getPhone() : "");
                        signedIn.setReceive_notification(data.getReceive_notification() != null ? data.getReceive_notification() : false);
                        signedIn.setProfilePath(data.getProfilePath() != null ? data.getProfilePath() : "");
                        UserSession.saveUser(signedIn);
                        UserSession.setLoginStatus(true);
                        // The flags come from the medium of the request that was sent, not from
                        // the answer; e-mail sign-in sets both to false.
                        UserSession.setFacebookLogin("facebook".equals(user.getLoginMedium()));
                        UserSession.setGoogleLogin("google".equals(user.getLoginMedium()));
                        // The signed-in landing screen replaces the whole task, as logout does the
                        // other way round.
                        Intent intent = new Intent(getActivity(), LandingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The handler calls back ErrorMsg or ErrorObject below, which hide the
                        // spinner that signIn showed.
                        errorHandler.handle(e);
                    }
                });
    }

    /** The name kept for an account whose answer has none: empty in both languages. */
    private static Name emptyName() {
        Name name = new Name();
        name.setEnName("");
        name.setFrName("");
        return name;
    }

    @Override
    public void ErrorMsg(String errorMsg) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        ViewUtils.showErrorSnackbar(binding.edtEmail, errorMsg);
    }

    @Override
    public void ErrorObject(GenericAPIErrorResponse errorResponse) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        ViewUtils.showErrorSnackbar(binding.edtEmail, errorResponse.getResponseMessage());
    }

    @Override
    public void setNavigator(UserAuthNavigator navigator) {
        this.navigator = navigator;
    }
}
