/*
 * Exposes a ProgressBar and the RelativeLayout around it, stored as progressLayout, as public
 * final fields. LayoutSpinnerOrangeBindingImpl fills them, and MainBinding holds one as its child
 * binding.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressOverlayBindingBase extends ViewDataBinding {
  protected ProgressOverlayBindingBase(Object bindingComponent, View root_
    , ProgressBar progressBar, RelativeLayout container) {
    super(bindingComponent, root_, 0);
    this.progressBar = progressBar;
    this.progressLayout = container;
  }
  public final ProgressBar progressBar;
  public final RelativeLayout progressLayout;
}
