package com.syrovio.genies.ui.validation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.ImageFrameAltBindingBase;
import com.syrovio.genies.ui.validation.email.EmailValidationFragment;
import com.syrovio.genies.ui.validation.resetpassword.ResetPasswordFragment;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Opened from a link whose path holds an action type and a token. Shows either the reset-password
 * or the email-validation screen.
 */
public class ValidationActivity extends AppCompatActivity {

  private ImageFrameAltBindingBase binding;

  /**
   * position must be a ValidationPage ordinal; a value outside 0..1 throws
   * ArrayIndexOutOfBoundsException.
   */
  private void showFragment(int position, String validationKey, String userID) {
    // Displaying the fragment based on the position
    Fragment fragment = ValidationPage.values()[position].createFragment();

    // Sending userId & validationKey to the next page
    Bundle bundle = new Bundle();
    // Both fragments read these values back under the keys "id" and "key".
    bundle.putString("id", userID);
    bundle.putString("key", validationKey);
    fragment.setArguments(bundle);

    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // replace keeps at most one fragment in innerContainer, tagged with its class name.
    if (fragment instanceof EmailValidationFragment) {
      ft.replace(R.id.innerContainer, fragment, EmailValidationFragment.class.getName()).commit();
    } else {
      ft.replace(R.id.innerContainer, fragment, ResetPasswordFragment.class.getName()).commit();
    }
  }

  public enum ValidationPage {
    EMAIL_VALIDATE {
      @Override
      public Fragment createFragment() {
        return EmailValidationFragment.newInstance();
      }
    },
    RESET_PASSWORD {
      @Override
      public Fragment createFragment() {
        return ResetPasswordFragment.newInstance();
      }
    };

    /**
     * Create the Fragment, respective, to the page
     *
     * @return Fragment
     */
    public abstract Fragment createFragment();
  }

  @Override
  public void onBackPressed() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStackImmediate();
    }

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_validation);
    ((GlideRequests) Glide.with(this))
        .load(R.drawable.background_video)
        .into(binding.imageView);

    // Collect the uri,validationKey and the UserId from the url through intent
    Intent intent = getIntent();
    Uri data = intent.getData();

    if (data != null) {

      // Segment 1 is the type and segment 2 the token, so the path needs at least three segments
      // or get throws. A token shorter than 24 characters makes substring throw. Example: a
      // 30-character token gives a 24-character user id and a 6-character key.
      List<String> segments = data.getPathSegments();
      // Validating the type (email validation / reset password)
      String type = segments.get(1);
      // The token
      String token = segments.get(2);
      // Identifying userId from token
      String userId = token.substring(0, 24);
      // Identifying validationKey from token
      String validationKey = token.substring(24);

      // Any type other than "reset-password" opens email validation.
      if (type.equals("reset-password")) {
        // Displaying the fragment for reset password
        showFragment(ValidationPage.RESET_PASSWORD.ordinal(), validationKey, userId);
      }
      else {
        // Displaying the fragment for email validation
        showFragment(ValidationPage.EMAIL_VALIDATE.ordinal(), validationKey, userId);
      }

    }
  }
}
