/*
 * Abstract base for the login layout that holds a button, an edit text, a text view and a spinner
 * binding, and registers that binding as its child as soon as it is assigned.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {
  public final Button btnForgotPassword;

  public final EditText edtEmail;

  public final ProgressBindingBase layoutSpinner;

  public final TextView txtSignIn;

  protected LoginBaseBinding(final Object _bindingComponent, final View _root,
      final Button btnForgotPassword, final EditText edtEmail,
      final ProgressBindingBase layoutSpinner, final TextView txtSignIn) {
    // The 1 sets up one local field observer slot for this binding.
    super(_bindingComponent, _root, 1);
      this.btnForgotPassword = btnForgotPassword;
      this.edtEmail = edtEmail;
    this.layoutSpinner = layoutSpinner;
    setContainedBinding(this.layoutSpinner);
      this.txtSignIn = txtSignIn;
  }
}
