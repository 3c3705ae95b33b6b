package com.syrovio.genies.ui.validation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.e;
import androidx.databinding.f;
import androidx.fragment.app.d;
import androidx.fragment.app.p;

import com.syrovio.genies.R;
import com.syrovio.genies.common.GlideRequests;
import com.syrovio.genies.databinding.ImageFrameAltBindingBase;
import com.syrovio.genies.ui.validation.email.EmailValidationFragment;
import com.syrovio.genies.ui.validation.resetpassword.ResetPasswordFragment;
import com.bumptech.glide.e_2;

import java.util.List;

public class ValidationActivity extends e {

  private ImageFrameAltBindingBase binding;

  private void showFragment(int position, String validationKey, String userID) {
    // Displaying the fragment based on the position
    d fragment = ValidationPage.values()[position].createFragment();

    // Sending userId & validationKey to the next page
    Bundle bundle = new Bundle();
    bundle.putString("id", userID);
    bundle.putString("key", validationKey);
    fragment.e(bundle);

    p ft = h().a();
    if (fragment instanceof EmailValidationFragment) {
      ft.b(R.id.innerContainer, fragment, EmailValidationFragment.class.getName()).c();
    } else {
      ft.b(R.id.innerContainer, fragment, ResetPasswordFragment.class.getName()).c();
    }
  }

  public enum ValidationPage {
    EMAIL_VALIDATE {
      @Override
      public d createFragment() {
        return EmailValidationFragment.newInstance();
      }
    },
    RESET_PASSWORD {
      @Override
      public d createFragment() {
        return ResetPasswordFragment.newInstance();
      }
    };

    /**
     * Create the Fragment, respective, to the page
     *
     * @return Fragment
     */
    public abstract d createFragment();
  }

  @Override
  public void onBackPressed() {
    if (h().d() > 0) {
      h().c();
    }

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = f.a(this, R.layout.activity_validation);
    ((GlideRequests) e_2.a(this))
        .a(R.drawable.background_video)
        .a(binding.imageView);

    // Collect the uri,validationKey and the UserId from the url through intent
    Intent intent = getIntent();
    Uri data = intent.getData();

    if (data != null) {

      List<String> segments = data.getPathSegments();
      // Validating the type (email validation / reset password)
      String type = segments.get(1);
      // The token
      String token = segments.get(2);
      // Identifying userId from token
      String userId = token.substring(0, 24);
      // Identifying validationKey from token
      String validationKey = token.substring(24);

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
