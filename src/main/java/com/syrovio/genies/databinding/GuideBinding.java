/*
 * Binds a guide screen's RelativeLayout root and five child views into GuideBindingBase, keeping
 * the root privately. The constructor maps six slots, clears the root tag, attaches itself to the
 * view and sets the dirty flag that executeBindings later clears. Nothing else is bound.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class GuideBinding extends GuideBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;
  private final RelativeLayout rootLayout;

  public GuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, views));
  }
  private GuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots are reordered to match the base parameters: slot 1 imgGuide, slot 3 llGuideBottom as
    // btnAgreeLayout, slot 5 txtAgree, slot 4 txtGuide, then slot 2 txtTitle.
    super(bindingComponent, view
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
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
    // Indexes 1 to 5 here must match the casts in the private constructor; index 0 is the root.
    includes = null;
    views = new SparseIntArray();
    views.put(com.syrovio.genies.R.id.imgGuide, 1);
    views.put(com.syrovio.genies.R.id.txtTitle, 2);
    views.put(com.syrovio.genies.R.id.llGuideBottom, 3);
    views.put(com.syrovio.genies.R.id.txtGuide, 4);
    views.put(com.syrovio.genies.R.id.txtAgree, 5);
  }
}
