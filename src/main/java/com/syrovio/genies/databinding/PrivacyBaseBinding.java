/*
 * Abstract base holding a back ImageView, a RecyclerView, a Toolbar, a TextView and a spinner
 * binding, which the constructor registers as its child right after storing it.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PrivacyBaseBinding extends ViewDataBinding {
  public final ProgressOverlayBindingBase layoutSpinner;

  public final ImageView imgBack;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView txtNoPrivacy;

  protected PrivacyBaseBinding(final Object _bindingComponent, final View _root,
      final ImageView imgBack, final ProgressOverlayBindingBase layoutSpinner,
      final RecyclerView recyclerView, final Toolbar toolbar, final TextView txtNoPrivacy) {
    // The 1 sets up one local field observer slot for this binding, and setContainedBinding below
    // links the spinner to it.
    super(_bindingComponent, _root, 1);
      this.imgBack = imgBack;
    this.layoutSpinner = layoutSpinner;
    setContainedBinding(this.layoutSpinner);
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.txtNoPrivacy = txtNoPrivacy;
  }
}
