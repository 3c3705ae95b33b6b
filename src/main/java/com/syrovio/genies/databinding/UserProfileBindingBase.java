/*
 * Exposes a profile header's image, LinearLayout container, email text and user name text as
 * public final fields, set once by the subclass constructor. The parameters txtEmail and
 * txtUserName become emailText and userNameText. No observed local fields are declared.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserProfileBindingBase extends ViewDataBinding {
  protected UserProfileBindingBase(Object bindingComponent, View root_
    , ImageView imageView, LinearLayout container, TextView txtEmail, TextView txtUserName) {
    super(bindingComponent, root_, 0);
    this.imageView = imageView;
    this.container = container;
    this.emailText = txtEmail;
    this.userNameText = txtUserName;
  }
  public final ImageView imageView;
  public final LinearLayout container;
  public final TextView emailText;
  public final TextView userNameText;
}
