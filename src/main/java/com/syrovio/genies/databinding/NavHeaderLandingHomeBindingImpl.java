/*
 * Binds a navigation header whose LinearLayout root holds a profile image, a user name and an
 * email TextView, and hands all four views to UserProfileBindingBase. The constructor maps four
 * slots, clears the root's tag, stores itself on the view and marks a pending pass.
 * executeBindings ends that pass by clearing the flag without binding any values.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class NavHeaderLandingHomeBindingImpl extends UserProfileBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;

  public NavHeaderLandingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, views));
  }
  private NavHeaderLandingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The root in slot 0 goes in as container, the base's second parameter. txtEmail from slot 3
    // comes before txtUserName from slot 2 to match the parameter order.
    super(bindingComponent, view
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // container is the root view, so this clears the tag mapBindings read from it.
    this.container.setTag(null);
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
    views.put(com.syrovio.genies.R.id.imageView, 1);
    views.put(com.syrovio.genies.R.id.txtUserName, 2);
    views.put(com.syrovio.genies.R.id.txtEmail, 3);
  }
}
