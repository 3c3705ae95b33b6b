/*
 * Binds the login layout into five slots: the root ConstraintLayout at 0, the plain spinner layout
 * included at 1, and three id lookups at 2 to 4. The base class owns the spinner field and has
 * already registered it as a child. This constructor therefore only casts the slots, keeps the
 * root and calls invalidateAll.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.syrovio.genies.R;

public final class LoginBinding extends LoginBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout constraintRoot;

  private long dirtyFlags = -1;
  static {
    sIncludes = new IncludedLayouts(5);
    // This layout includes layout_spinner, not the orange variant, and its binding is cast to
    // ProgressBindingBase below.
    sIncludes.setIncludes(0, new String[] {"layout_spinner"}, new int[] {1}, new int[] {R.layout.layout_spinner});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edtEmail, 2);
    sViewsWithIds.put(R.id.btnForgotPassword, 3);
    sViewsWithIds.put(R.id.txtSignIn, 4);
  }
  public LoginBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }private LoginBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[3], (EditText) bindings[2], (ProgressBindingBase) bindings[1], (TextView) bindings[4]
        );
    // The layout's outer view must be a ConstraintLayout for this cast to succeed.
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // Runs the spinner's pending work; the layout has no expressions of its own.
    executeBindingsOn(this.layoutSpinner);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 rather than 0x1; the shown methods only test the flags against zero, so either
        // bit marks the binding pending.
        dirtyFlags = 0x2L;
    }
    this.layoutSpinner.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
            return true;
      }
    }
    if (this.layoutSpinner.hasPendingBindings()) {
            return true;
    }
    return false;
  }
}
