/*
 * Base binding exposing an ImageView, a Toolbar and a TextView as public final fields assigned
 * once in the constructor. The local field count of 0 means no observed fields are tracked.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class TermsBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final Toolbar toolbar;

  public final TextView txtTermsAndCondition;

  protected TermsBinding(Object _bindingComponent, View _root,
      ImageView imgBack, Toolbar toolbar, TextView txtTermsAndCondition) {
    super(_bindingComponent, _root, 0);
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.txtTermsAndCondition = txtTermsAndCondition;
  }
}
