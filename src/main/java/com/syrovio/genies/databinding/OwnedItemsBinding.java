/*
 * Binds the owned-items layout into four slots: the root FrameLayout at 0, the included spinner
 * binding at 1, and the RecyclerView and TextView at 2 and 3 for the base class. The constructor
 * registers the spinner as a child and ends with invalidateAll, so this binding and the spinner
 * both start out pending.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;

public final class OwnedItemsBinding extends OwnedItemsBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ProgressOverlayBindingBase layoutSpinner;

  private final FrameLayout frameRoot;

  /**
   * The -1 is replaced by 0x1 in the constructor's invalidateAll; zero means nothing is pending.
   */
  private long dirtyFlags = -1;
  static {
    sIncludes = new IncludedLayouts(4);
    // Index 0 puts the spinner layout inside the root view, with its binding in slot 1.
    sIncludes.setIncludes(0, new String[] {"layout_spinner_orange"}, new int[] {1}, new int[] {R.layout.layout_spinner_orange});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.txtNoOwnedItem, 3);
  }
  public OwnedItemsBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }private OwnedItemsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[3]
        );
    this.layoutSpinner = (ProgressOverlayBindingBase) bindings[1];
    setContainedBinding(this.layoutSpinner);
    this.frameRoot = (FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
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
    // A dirty spinner makes this binding pending even when its own flag is zero.
    if (this.layoutSpinner.hasPendingBindings()) {
            return true;
    }
    return false;
  }
}
