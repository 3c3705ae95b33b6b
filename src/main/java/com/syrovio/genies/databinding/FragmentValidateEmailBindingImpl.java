/*
 * Binds a ConstraintLayout root that holds an included layout_spinner, a TextView and a Button.
 * The latter three go to ForgotPasswordBinding and the root is kept privately. invalidateAll,
 * executeBindings and hasPendingBindings each act on this binding's own dirty flag and then on
 * layoutSpinner, so a pending or forced rebind of the spinner counts as one for this screen.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class FragmentValidateEmailBindingImpl extends ForgotPasswordBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;
  private final ConstraintLayout rootLayout;

  public FragmentValidateEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // Four slots: the root at 0, the include at 1, responseTextView at 2 and clickToSign at 3.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, views));
  }
  private FragmentValidateEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view
        , (Button) bindings[3]
        , (ProgressBindingBase) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    executeBindingsOn(layoutSpinner);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only a nonzero test ever reads this flag, so any nonzero bit marks the binding pending.
        dirtyFlags = 0x2L;
    }
    layoutSpinner.invalidateAll();
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when only the spinner side needs a rebind.
    if (layoutSpinner.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  static {
    // Sized to the four binding slots; the root at index 0 hosts layout_spinner, which mapBindings
    // places in slot 1 as its own binding.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, new String[] {"layout_spinner"},
        new int[] {1},
        new int[] {com.syrovio.genies.R.layout.layout_spinner});
    views = new SparseIntArray();
    views.put(com.syrovio.genies.R.id.responseTextView, 2);
    views.put(com.syrovio.genies.R.id.clickToSign, 3);
  }
}
