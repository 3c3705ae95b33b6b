/*
 * Binds the owned-arts layout into six slots: the root RelativeLayout at 0, the included spinner
 * binding at 1, and four id lookups at 2 to 5, which go to the base class. The spinner and root
 * are kept privately here. The constructor registers the spinner as a child, then calls
 * invalidateAll so both are dirty for the first pass.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;

public final class OwnedArtsBinding extends OwnedArtsBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout rootLayout;

  private final ProgressOverlayBindingBase layoutSpinner;

  /**
   * Zero means nothing is pending; the constructor's invalidateAll leaves it at 0x1.
   */
  private long dirtyFlags = -1;
  static {
    sIncludes = new IncludedLayouts(6);
    // Index 0 places the spinner layout directly in the root view.
    sIncludes.setIncludes(0, new String[] {"layout_spinner_orange"}, new int[] {1}, new int[] {R.layout.layout_spinner_orange});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtNoOwnedItem, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.imgBack, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
  public OwnedArtsBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }private OwnedArtsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[4], (RecyclerView) bindings[5], (Toolbar) bindings[3], (TextView) bindings[2]
        );
    this.layoutSpinner = (ProgressOverlayBindingBase) bindings[1];
    setContainedBinding(this.layoutSpinner);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // This layout has no expressions of its own, so the pass only clears the flag and runs the
    // spinner.
    executeBindingsOn(this.layoutSpinner);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Invalidating the child before requestRebind means the rebind finds the spinner dirty too.
    this.layoutSpinner.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
            return true;
      }
    }
    if (this.layoutSpinner.hasPendingBindings()) {
            return true;
    }
    return false;
  }
}
