/*
 * Base binding exposing an ImageView, a Toolbar and a TextView as public final fields, each
 * assigned once in the constructor. The local field count of 0 means the base class tracks no
 * observed fields.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final Toolbar toolbar;

  public final TextView txtPrivacyPolicy;

  protected PrivacyPolicyBinding(Object _bindingComponent, View _root,
      ImageView imgBack, Toolbar toolbar, TextView txtPrivacyPolicy) {
    super(_bindingComponent, _root, 0);
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }
}
