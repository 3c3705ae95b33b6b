/*
 * Binds the art-name row layout. mapBindings fills three slots (the root LinearLayout, the imageId
 * view and artNameTextView), and the constructor hands them to ArtNameBindingBase. A dirty flag
 * tracks pending rebinds, though there are no variables to apply.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class ArtNameBinding extends ArtNameBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1;

  static {
    // The view with id imageId is exposed as the imageView field.
    viewsWithIds.put(R.id.imageId, 1);
    viewsWithIds.put(R.id.artNameTextView, 2);
  }

  public ArtNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ArtNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is text view, image view, root, matching ArtNameBindingBase's constructor rather than
    // slot order.
    super(bindingComponent, root,
      (TextView) bindings[2],
      (ImageView) bindings[1],
      (LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind once all fields exist.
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
      // True until the first executeBindings, since the flag starts at -1 and invalidateAll sets
      // it to 1.
      return dirtyFlags != 0;
    }
  }

}
