/*
 * Binds a RelativeLayout root with a ProgressBar into ProgressBindingBase, the type that
 * FragmentValidateEmailBindingImpl casts its include slot to. The constructor maps two slots,
 * clears the root tag, records itself on the view and sets a pending pass. executeBindings clears
 * that flag and binds nothing.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public final class LayoutSpinnerBindingImpl extends ProgressBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;

  public LayoutSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, views));
  }
  private LayoutSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The bar from slot 1 comes first, then the root from slot 0 as the container stored in
    // progressLayout.
    super(bindingComponent, view
        , (ProgressBar) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // progressLayout is the root, so this clears its tag after mapping.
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
