/*
 * Binds the main screen. The root RelativeLayout is kept privately, and the toolbar, profile
 * image, user name, tabs and pager go to MainBindingBase, while an included orange spinner layout
 * is held as a child binding. Invalidating, executing and checking for pending work each reach the
 * child after this binding's own flag, so the overlay is refreshed and counted together with the
 * screen.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class MainBinding extends MainBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;
  private final ProgressOverlayBindingBase progressOverlay;
  private final RelativeLayout rootLayout;

  public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // Eight slots: the root at 0, the include at 1, then toolbar through viewpager at 2 to 7.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, views));
  }
  private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Casts follow MainBindingBase's parameter order, so slot 4 imageProfile is passed first and
    // slot 7 viewpager last.
    super(bindingComponent, view
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (TabLayout) bindings[6]
        , (Toolbar) bindings[2]
        , (TextView) bindings[5]
        , (ViewPager) bindings[7]
        );
    this.progressOverlay = (ProgressOverlayBindingBase) bindings[1];
    // Links the included binding to this one as its container before invalidateAll below requests
    // any rebind.
    setContainedBinding(this.progressOverlay);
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
    // Runs the child's pending bindings after this binding's flag is cleared.
    executeBindingsOn(progressOverlay);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Forces the overlay to rebind too, so a full invalidation covers the whole screen.
    progressOverlay.invalidateAll();
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (progressOverlay.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  static {
    // The root at index 0 hosts layout_spinner_orange, which mapBindings puts in slot 1.
    includes = new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(0, new String[] {"layout_spinner_orange"},
        new int[] {1},
        new int[] {com.syrovio.genies.R.layout.layout_spinner_orange});
    views = new SparseIntArray();
    views.put(com.syrovio.genies.R.id.toolbar, 2);
    views.put(com.syrovio.genies.R.id.llParentToolbar, 3);
    views.put(com.syrovio.genies.R.id.imageProfile, 4);
    views.put(com.syrovio.genies.R.id.txtUserName, 5);
    views.put(com.syrovio.genies.R.id.tab_layout, 6);
    views.put(com.syrovio.genies.R.id.viewpager, 7);
  }
}
