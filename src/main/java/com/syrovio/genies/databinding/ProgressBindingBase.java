/*
 * Exposes a ProgressBar and its RelativeLayout, stored as progressLayout, as public final fields.
 * LayoutSpinnerBindingImpl passes its root as that layout, and no observable fields are tracked.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
  protected ProgressBindingBase(Object bindingComponent, View root_
    , ProgressBar progressBar, RelativeLayout container) {
    super(bindingComponent, root_, 0);
    this.progressBar = progressBar;
    this.progressLayout = container;
  }
  public final ProgressBar progressBar;
  public final RelativeLayout progressLayout;
}
