/*
 * Forgot-password screen: it checks the typed email, asks the view model to send a reset request
 * in the user's language, and reports the outcome through the ForgotPasswordView callbacks. A
 * spinner is shown when a request starts and hidden by either callback. The host sets a navigator
 * so the sign-in link can switch screens.
 */
package com.syrovio.genies.ui.user_auth.forgot_password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrovio.genies.R;
import com.syrovio.genies.databinding.LoginBaseBinding;
import com.syrovio.genies.ui.BaseActivity2;
import com.syrovio.genies.ui.user_auth.ForgotPasswordView;
import com.syrovio.genies.ui.user_auth.UserAuthActivity;
import com.syrovio.genies.ui.user_auth.UserAuthNavigator;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.UserSession;
import com.syrovio.genies.util.ViewUtils;

public class ForgotPasswordFragment extends BaseActivity2 implements UserAuthActivity.NavigatorAware, ForgotPasswordView {

    private LoginBaseBinding binding;
    /**
     * Set by UserAuthActivity after the fragment is created; while it is null, the sign-in link
     * does nothing.
     */
    private UserAuthNavigator navigator;
    private ForgotPasswordViewModel viewModel;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        viewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);

        binding.txtSignIn.setOnClickListener(view -> {
            if (null != navigator) {
                navigator.showSignIn();
            }
        });

        binding.btnForgotPassword.setOnClickListener(v -> {
            StringUtils.hideKeyboardAndSnackbar(binding.btnForgotPassword);
            String email = binding.edtEmail.getText().toString().trim();

            // Checks run in order: empty email, then format, then network. Only the first failing
            // check shows a snackbar, and no request is sent.
            if (TextUtils.isEmpty(email)) {
                ViewUtils.showErrorSnackbar(binding.edtEmail, getString(R.string.email_required));
                return;
            }

            if (!StringUtils.isValidEmail(email)) {
                ViewUtils.showErrorSnackbar(binding.edtEmail, getString(R.string.error_valid_email));
                return;
            }

            if (StringUtils.isNetworkAvailable(getContext())) {
                ViewUtils.showLayout(binding.layoutSpinner.progressLayout);
                // A session language of English sends en, and every other value sends fr.
                viewModel.forgotPassword(email, UserSession.getLanguage().equals("English") ? "en" : "fr");
            } else {
                ViewUtils.showErrorSnackbar(binding.txtSignIn, getString(R.string.no_internet));
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment with the view model, so its answers reach showError and
        // showResetSuccess.
        viewModel.setView(this);
    }

    @Override
    public final void setNavigator(UserAuthNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void showError(String type) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        if (type.equals("invalid_email")) {
            ViewUtils.showErrorSnackbar(binding.txtSignIn, getActivity().getString(R.string.forgot_pwd_invalid_email_msg));
        } else {
            ViewUtils.showErrorSnackbar(binding.txtSignIn, getActivity().getString(R.string.somethingWentWrong));
        }
    }

    @Override
    public final void showResetSuccess(String msg) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        ViewUtils.showSuccessSnackbar(binding.txtSignIn, getActivity().getString(R.string.reset_password_msg));
    }
}
