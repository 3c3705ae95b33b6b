/*
 * Base with no view fields, for layouts whose binding needs only the root. It declares zero
 * observed fields.
 */
package com.syrovio.genies.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
  protected ViewBindingBase(Object bindingComponent, View root_) {
    super(bindingComponent, root_, 0);
  }
}
