/*
 * Handles the password reset link. It first sends the user id and reset key to the server and
 * shows the password fields only if the server accepts them. It then checks the new password
 * locally and sends it through EditProfileViewModel, which answers through the EditProfileView
 * callbacks showEditSuccess and showError. A progress layout covers the screen during each request
 * and is hidden in every callback. The Sign In button leaves for UserAuthActivity at any time.
 */
package com.syrovio.genies.ui.validation.resetpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.request.RequestUser;
import com.syrovio.genies.apis.request.User;
import com.syrovio.genies.apis.response.GenericAPIResponse;
import com.syrovio.genies.ui.editprofile.EditProfileView;
import com.syrovio.genies.ui.editprofile.EditProfileViewModel;
import com.syrovio.genies.ui.user_auth.UserAuthActivity;
import com.syrovio.genies.ui.validation.model.ResetKeyRequest;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.ViewUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordFragment extends Fragment implements EditProfileView {

  /**
   * This field and the two password fields are made visible only after the server accepts the
   * reset key.
   */
  Button resetButton;
  EditText passwordField;
  EditText confirmPasswordField;
  private Button signInButton;
  // Using to display loading screen until the request is served
  RelativeLayout progressLayout;
  private EditProfileViewModel viewModel;
  /**
   * Kept so that onDestroyView can cancel the key check.
   */
  private Disposable resetKeyCheck;

  // UserId and validationKey to support the actions from user
  private String userId;
  private String validationKey;

  public ResetPasswordFragment(){
    Bundle bundle = getArguments();
    if (bundle != null) {
      userId = bundle.getString("id");
      validationKey = bundle.getString("key");
    }
  }

  public static ResetPasswordFragment newInstance() {
    return new ResetPasswordFragment();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_reset_password, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Initialising and linking the controls
    progressLayout = view.findViewById(R.id.progressLayout);
    passwordField = view.findViewById(R.id.edtPassword);
    confirmPasswordField = view.findViewById(R.id.edtConfirmPassword);
    resetButton = view.findViewById(R.id.btnResetPassword);
    // Wired now, but the button is only made visible after the key is accepted.
    resetButton.setOnClickListener(view1 -> onResetClick(view1));

    viewModel = ViewModelProviders.of(this)
        .get(EditProfileViewModel.class);
    // Registers this fragment as the view model's callback, so the result of updateProfile comes
    // back in showEditSuccess or showError.
    viewModel.setView(this);

    signInButton = view.findViewById(R.id.txtSignIn);
    signInButton.setOnClickListener(view1 -> onSignInClick(view1));

    // Showing the loading screen
    ViewUtils.showLayout(progressLayout);

    // Collect the UserId & validationKey
    Bundle bundle = getArguments();
    // The "id" and "key" entries are the ones ValidationActivity puts in the bundle. Without
    // arguments, both stay null and are sent as they are.
    if (bundle != null) {
      userId = bundle.getString("id");
      validationKey = bundle.getString("key");
    }

    ResetKeyRequest resetKey = new ResetKeyRequest();
    resetKey.resetKey = validationKey;
    resetKey.id = userId;

    // Sending the reset token to server
    App.getApiService().resetPassword(resetKey)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new SingleObserver<GenericAPIResponse>() {
               // Stores the subscription before any result arrives, so it can be disposed in
               // onDestroyView.
               @Override
               public void onSubscribe(Disposable d) {
                 resetKeyCheck = d;
               }

               @Override
               public void onSuccess(GenericAPIResponse response) {
                 ViewUtils.hideLayout(progressLayout);
                 // On successfully validating the user , the user is allowed
                 // to enter as new password
                 Toast.makeText(getActivity(),
                     ResetPasswordFragment.this.getString(R.string.validatedFwdPassword),
                     Toast.LENGTH_SHORT).show();
                 // Success is the only path that reveals the input fields and the reset button.
                 passwordField.setVisibility(View.VISIBLE);
                 confirmPasswordField.setVisibility(View.VISIBLE);
                 resetButton.setVisibility(View.VISIBLE);
               }

               @Override
               public void onError(Throwable e) {
                 // On failure the progress layout is hidden but the fields are not revealed, so
                 // the user cannot enter a new password.
                 ViewUtils.hideLayout(progressLayout);
                 // On failing the request
                 Toast.makeText(getActivity(),
                     ResetPasswordFragment.this.getString(R.string.failedValidateFwdPassword),
                     Toast.LENGTH_SHORT).show();
               }
             }
        );
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops a pending key check, so its callbacks do not run after the view is gone.
    resetKeyCheck.dispose();
  }

  // Actions on Sign In click
  private void onSignInClick(View view) {
    // This is the same exit that showEditSuccess takes after a successful reset.
    UserAuthActivity.start(getActivity());
    getActivity().finish();
  }

  // Actions on Reset button click
  private void onResetClick(View view) {
    // The keyboard is hidden before any check so that the toast is not covered.
    StringUtils.hideKeyboard(resetButton);
    // Checks run in order: new password empty, invalid password, confirm field empty, then
    // mismatch. The first one that fails shows a toast and stops the rest. Each value is trimmed
    // first, so only spaces counts as empty.
    if (TextUtils.isEmpty(passwordField.getText()
        .toString()
        .trim())) {
      Toast.makeText(getActivity(), getString(R.string.newPasswordRequired),
          Toast.LENGTH_SHORT)
          .show();
    }
    else if (StringUtils.isInvalidPassword(passwordField.getText()
        .toString()
        .trim())) {
      Toast.makeText(getActivity(), getString(R.string.error_valid_password),
          Toast.LENGTH_SHORT)
          .show();
    }
    else if (TextUtils.isEmpty(confirmPasswordField.getText()
        .toString()
        .trim())) {
      Toast.makeText(getActivity(), getString(
          R.string.confirmPasswordRequired),
          Toast.LENGTH_SHORT)
          .show();
    }
    else if (!passwordField.getText()
        .toString()
        .trim()
        .equals(
            confirmPasswordField.getText()
                .toString()
                .trim())) {
      // On a mismatch both fields are cleared. Trimming first means "abc123 " and "abc123" count
      // as equal.
      passwordField.setText("");
      confirmPasswordField.setText("");
      StringUtils.hideKeyboard(resetButton);
      Toast.makeText(getActivity(), getString(R.string.wrongPassword),
          Toast.LENGTH_SHORT)
          .show();
    }
    else {

      // The password is read from the confirm field. At this point it equals the trimmed new
      // password.
      User user = new User();
      user.setId(userId);
      user.setPassword(confirmPasswordField.getText()
          .toString()
          .trim());
      // The reset also marks the email as validated, since the user proved ownership through the
      // link.
      user.is_email_validated = true;
      // Stays visible until the view model calls showEditSuccess or showError.
      ViewUtils.showLayout(progressLayout);
      RequestUser request = new RequestUser();
      request.setUser(user);
      viewModel.updateProfile(user.getId(), request);
    }
  }

  // Actions on successful reset password
  @Override
  public final void showEditSuccess() {
    // After a reset the user is sent to sign in and this activity is closed.
    ViewUtils.hideLayout(progressLayout);
    Toast.makeText(getActivity(), getString(
        R.string.passwordReset),
        Toast.LENGTH_SHORT)
        .show();
    UserAuthActivity.start(getActivity());
    getActivity().finish();
  }

  // Actions on reset password failed
  @Override
  public final void showError(String errorMessage) {
    // Shows a fixed failure text instead of the errorMessage passed in.
    ViewUtils.hideLayout(progressLayout);
    Toast.makeText(getActivity(),
        getString(R.string.passwordResetFailed),
        Toast.LENGTH_SHORT)
        .show();
  }

  /**
   * Nothing here shows a profile image, so this callback is left empty.
   */
  @Override
  public final void showProfileImage(String imagePath) {
  }
}
