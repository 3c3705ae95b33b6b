/*
 * Binds a layout with no variables and no id-mapped views, so it captures only the root
 * RelativeLayout, in a one-slot array, and keeps it privately. Construction marks the binding
 * dirty, and executeBindings just clears the flag.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public final class ActivitySplashBindingImpl extends ViewBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;
  private final RelativeLayout rootLayout;

  public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // The count is 1 because views is null below, so only the root at index 0 is collected.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, views));
  }
  private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // A null table means no child view is looked up by id.
    views = null;
  }
}
