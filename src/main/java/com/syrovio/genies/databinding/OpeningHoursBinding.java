/*
 * Binds one opening-hours row. The dayOfWeak, opening and closing ids fill slots 1 to 3 of a
 * four-slot array, and slot 0, the root LinearLayout, is kept privately. The constructor hands the
 * three text views to OpeningHoursBindingBase. With no variables, the dirty flag alone tracks
 * whether a rebind is pending.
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

public final class OpeningHoursBinding extends OpeningHoursBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  private long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.dayOfWeak, 1);
    viewsWithIds.put(R.id.opening, 2);
    viewsWithIds.put(R.id.closing, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public OpeningHoursBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private OpeningHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is closing (slot 3), dayOfWeak (slot 1), opening (slot 2), as the base constructor
    // expects; all three are TextViews, so a swap would still compile.
    super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1],
      (TextView) bindings[2]);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Called last so the scheduled rebind sees every field assigned.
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
