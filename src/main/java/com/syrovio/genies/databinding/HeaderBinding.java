/*
 * Binds a header layout holding one text view. txtHeader takes slot 1 and the root LinearLayout
 * slot 0; the root is kept privately while the text view goes to HeaderBindingBase. A dirty flag
 * set by invalidateAll and cleared by executeBindings is the only state, as no variables are
 * bound.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class HeaderBinding extends HeaderBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1;

  static {
    viewsWithIds.put(R.id.txtHeader, 1);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public HeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

    // Two slots: the root plus txtHeader.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding pending and schedules a rebind once the fields are set.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }

  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

}
