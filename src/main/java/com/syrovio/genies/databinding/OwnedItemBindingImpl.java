/*
 * Binds a list item whose RelativeLayout root wraps a LinearLayout holding an image and a name
 * text. Those three go to ItemArtBindingBase and the root is kept privately. The constructor maps
 * four slots, clears the root tag, records itself on the view and sets the dirty flag, which
 * executeBindings clears without binding values.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class OwnedItemBindingImpl extends ItemArtBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;
  private final RelativeLayout rootLayout;

  public OwnedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, views));
  }
  private OwnedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots are passed in reverse order, 3, 2, 1, because the base takes the name text, then the
    // image, then the container.
    super(bindingComponent, view
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        );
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
    // llParent, imageId and artNameTextView take slots 1, 2 and 3, matching the casts above.
    includes = null;
    views = new SparseIntArray();
    views.put(com.syrovio.genies.R.id.llParent, 1);
    views.put(com.syrovio.genies.R.id.imageId, 2);
    views.put(com.syrovio.genies.R.id.artNameTextView, 3);
  }
}
