/*
 * Binds a RelativeLayout root and a ProgressBar into ProgressOverlayBindingBase, the type
 * MainBinding casts its included spinner to. The constructor maps two slots, clears the root's
 * tag, attaches itself to the view and flags a rebind. executeBindings only zeroes that flag.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public final class LayoutSpinnerOrangeBindingImpl extends ProgressOverlayBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;

  public LayoutSpinnerOrangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, views));
  }
  private LayoutSpinnerOrangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Base parameter order is bar then container, so slot 1 precedes the root in slot 0.
    super(bindingComponent, view
        , (ProgressBar) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // Clears the tag on the root, which the base stores as progressLayout.
    this.progressLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  static {
    includes = null;
    views = new SparseIntArray();
    views.put(com.syrovio.genies.R.id.progressBar, 1);
  }
}
