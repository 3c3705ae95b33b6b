/*
 * Binds a FrameLayout root and an ImageView with id imageView into ImageFrameOverlayBindingBase.
 * The constructor maps both views into a two-slot array, drops the root tag, attaches itself to
 * the view and sets the dirty flag. No expressions are bound, so a rebind only zeroes that flag.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public final class ActivityUserGuideBindingImpl extends ImageFrameOverlayBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;

  public ActivityUserGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, views));
  }
  private ActivityUserGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 1, the image, comes first to match the base constructor, and the root in slot 0 becomes
    // frame.
    super(bindingComponent, view
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[0]
        );
    // frame is the root, so the tag cleared here is the one mapBindings used to find it.
    this.frame.setTag(null);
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
  }
}
