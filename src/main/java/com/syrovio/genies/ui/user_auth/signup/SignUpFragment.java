/*
 * Collects sign-up input, checks it in a fixed order, and hands valid input to SignUpPresenter,
 * which answers through the ForgotPasswordView callbacks showResetSuccess and showError. The
 * presenter is obtained in onCreateView but only gets this view in onViewCreated, so it must not
 * call back before then. A progress layout is shown just before the request and hidden by either
 * callback. The navigator from setNavigator switches to sign-in, both from the link and two
 * seconds after a successful registration; while it is null those switches do nothing.
 */
package com.syrovio.genies.ui.user_auth.signup;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.syrovio.genies.R;
import com.syrovio.genies.databinding.SignUpBinding;
import com.syrovio.genies.ui.BaseActivity2;
import com.syrovio.genies.ui.user_auth.ForgotPasswordView;
import com.syrovio.genies.ui.user_auth.UserAuthActivity;
import com.syrovio.genies.ui.user_auth.UserAuthNavigator;
import com.syrovio.genies.util.StringUtil;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.ViewUtils;

public class SignUpFragment extends BaseActivity2 implements UserAuthActivity.NavigatorAware, ForgotPasswordView {

    private SignUpBinding binding;
    private SignUpPresenter viewModel;
    private UserAuthNavigator listener;
    /**
     * Stored in onAttach and used by the privacy dialog builder.
     */
    private Context context;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        // Scoped to this owner, so the same presenter instance comes back across configuration
        // changes while the owner lives.
        viewModel = ViewModelProviders.of(this).get(SignUpPresenter.class);
        binding.txtSignIn.setOnClickListener(view -> {
            if(listener != null){
                listener.showSignIn();
            }
        });
        binding.btnSignUp.setOnClickListener(view -> {
            // Trimmed so that whitespace-only input counts as empty in the checks below.
            String fullName = binding.edtFullName.getText().toString().trim();
            String email = binding.edtEmail.getText().toString().trim();
            String password = binding.edtPassword.getText().toString().trim();
            String phoneNumber = binding.edtMobileNumber.getText().toString().trim();
            StringUtils.hideKeyboard(binding.btnSignUp);

            // Only the first failing check is reported; for example, an empty name together with a
            // malformed email shows only the full-name message.
            if (TextUtils.isEmpty(fullName)) {
                ViewUtils.showErrorSnackbar(binding.edtEmail, getString(R.string.full_name_required));
                return;
            }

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


            // Besides the snackbar, this also marks the password field itself with an error.
            if (StringUtils.isInvalidPassword(password)){
                ViewUtils.showErrorSnackbar(binding.edtEmail, getString(R.string.error_valid_password));
                binding.edtPassword.setError(getString(R.string.password_valid_error));
                return;
            }

            // The phone number is optional, but when given it must be an optional plus sign with
            // one to three digits and an optional dash or space, followed by exactly ten digits;
            // "+33 0612345678" passes, "0612345" does not.
            if(StringUtil.isNotEmpty(phoneNumber)
                    && !(phoneNumber.matches("^(\\+\\d{1,3}[- ]?)?\\d{10}$"))){
                ViewUtils.showErrorSnackbar(binding.edtEmail, getString(R.string.error_valid_mobile));
                return;
            }

            // The spinner is only shown when a request is actually sent, so the no-network branch
            // needs no callback to hide it.
            if (StringUtils.isNetworkAvailable(getContext())) {
                ViewUtils.showLayout(binding.layoutSpinner.progressLayout);
                viewModel.signUp(fullName, password, email, phoneNumber , binding.notificationSwitch.isChecked() ? true : false);
            }else {
                ViewUtils.showErrorSnackbar(binding.btnSignUp, getString(R.string.no_internet));
            }
        });

        binding.txtPrivacyStmt.setOnClickListener(view -> {
            // The close button's handler is empty; the dialog closes through the default dismissal
            // of AlertDialog buttons.
            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.privacy_policy))
                    .setPositiveButton(requireContext().getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .setMessage(StringUtils.formatText(getString(R.string.privacy_policy_content))).show();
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
        // Connects the presenter to this screen; result callbacks depend on it being done before
        // the request returns.
        viewModel.setView(this);
    }

    @Override
    public void setNavigator(UserAuthNavigator navigator) {
        this.listener=navigator;
    }

    @Override
    public void showResetSuccess(String responseMessage) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        // The responseMessage argument is not shown; the fixed register-success string is used
        // instead.
        ViewUtils.showSuccessSnackbar(binding.llParent, getActivity().getString(R.string.register_success_msg));
        // Go back to sign-in after the success message has been visible for a moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the delayed task runs, not when it is posted.
                if (listener != null) {
                    listener.showSignIn();
                }

            }
        }, 2000);
    }

    @Override
    public void showError(String type) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        // "already_present" is the token SignUpPresenter sends for a 404 response; any other
        // value, including a raw message passed through ErrorMsg, shows the generic error text.
        if (type.equals("already_present")) {
            ViewUtils.showErrorSnackbar(binding.edtEmail, getActivity().getString(R.string.already_present));
        } else {
            ViewUtils.showErrorSnackbar(binding.edtEmail, getActivity().getString(R.string.somethingWentWrong));
        }
    }
}
