/*
 * Binds a row with an image and two text views. A static id table assigns imageView, txtChild and
 * txtStartEnd to slots 1 to 3, and mapBindings fills a four-slot array. The constructor passes
 * slots 1 to 3 to ChildStartEndBindingBase and keeps slot 0, the root RelativeLayout, privately.
 * The dirty flag only records whether a rebind is pending.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class ChildStartEndBinding extends ChildStartEndBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  private long dirtyFlags = -1;
  @NonNull
  private final RelativeLayout rootLayout;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.imageView, 1);
    viewsWithIds.put(R.id.txtChild, 2);
    viewsWithIds.put(R.id.txtStartEnd, 3);
  }

  public ChildStartEndBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private ChildStartEndBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1],
      (TextView) bindings[2],
      (TextView) bindings[3]);
    rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root before the binding is stored as the
    // root's tag.
    rootLayout.setTag(null);
    setRootTag(root);
    // Called last so requestRebind runs with every field assigned.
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
