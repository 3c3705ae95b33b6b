/*
 * Base binding exposing two Buttons, two EditTexts and an included ProgressBindingBase binding.
 * The local field count is 1, and setContainedBinding makes this binding the parent of
 * layoutSpinner, so the included binding's rebind requests are routed here instead of being
 * scheduled on their own.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class ResetPasswordBinding extends ViewDataBinding {
  public final Button btnResetPassword;

  public final EditText edtConfirmPassword;

  public final EditText edtPassword;

  public final ProgressBindingBase layoutSpinner;

  public final Button txtSignIn;

  protected ResetPasswordBinding(Object _bindingComponent, View _root,
      Button btnResetPassword, EditText edtConfirmPassword, EditText edtPassword,
      ProgressBindingBase layoutSpinner, Button txtSignIn) {
    super(_bindingComponent, _root, 1);
    this.btnResetPassword = btnResetPassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.layoutSpinner = layoutSpinner;
    setContainedBinding(this.layoutSpinner);
    this.txtSignIn = txtSignIn;
  }
}
