/*
 * Binds the expert card. The ids imgExpert, txtName, txtOrganisation, txtBio and btnConnect take
 * slots 1 to 5, and slot 0, the root LinearLayout, is kept in a private field. The constructor
 * casts each slot into ExpertBindingBase's fields. No variables are bound, so the dirty flag is
 * the only state.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class ExpertBinding extends ExpertBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1;

  static {
    viewsWithIds.put(R.id.imgExpert, 1);
    viewsWithIds.put(R.id.txtName, 2);
    viewsWithIds.put(R.id.txtOrganisation, 3);
    viewsWithIds.put(R.id.txtBio, 4);
    viewsWithIds.put(R.id.btnConnect, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public ExpertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private ExpertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is button, image, bio (slot 4), name (slot 2), organisation (slot 3), as
    // ExpertBindingBase's constructor lists them; swapping the three TextView slots would still
    // compile.
    super(bindingComponent, root, (Button) bindings[5], (ImageView) bindings[1],
      (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind after all fields are set.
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
      // Reports pending from construction until executeBindings resets the flag to 0.
      return dirtyFlags != 0;
    }
  }

}
