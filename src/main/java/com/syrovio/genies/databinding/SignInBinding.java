/*
 * Base binding exposing a Button, two EditTexts, three ImageViews, a LinearLayout, two TextViews
 * and an included ProgressBindingBase binding, all as public final fields set once by the subclass
 * constructor.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignInBinding extends ViewDataBinding {
  public final Button btnSignIn;

  public final EditText edtEmail;

  public final EditText edtPassword;

  public final ImageView imgFacebook;

  public final ImageView imgGmail;

  public final ImageView imgInstagram;

  public final ProgressBindingBase layoutSpinner;

  public final LinearLayout llSignUp;

  public final TextView txtForgotPassword;

  public final TextView txtSignUp;

  protected SignInBinding(Object _bindingComponent, View _root,
      Button btnSignIn, EditText edtEmail, EditText edtPassword, ImageView imgFacebook,
      ImageView imgGmail, ImageView imgInstagram, ProgressBindingBase layoutSpinner,
      LinearLayout llSignUp, TextView txtForgotPassword, TextView txtSignUp) {
    // The third argument, 1, is the local field count handed to ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.btnSignIn = btnSignIn;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.imgFacebook = imgFacebook;
    this.imgGmail = imgGmail;
    this.imgInstagram = imgInstagram;
    this.layoutSpinner = layoutSpinner;
    // Registers layoutSpinner as contained in this binding, so its rebind requests are routed to
    // this parent. It reads the field, so it must follow the assignment above.
    setContainedBinding(this.layoutSpinner);
    this.llSignUp = llSignUp;
    this.txtForgotPassword = txtForgotPassword;
    this.txtSignUp = txtSignUp;
  }
}
