/*
 * Binds the NoExpertList layout into seven slots: the outer FrameLayout at 0, a RelativeLayout at
 * 1 that hosts the include, the spinner binding at 2, and four id lookups at 3 to 6. The base
 * class owns and registers the spinner. This constructor therefore casts the slots, keeps both
 * container views and ends with invalidateAll.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;

public final class NoExpertListBinding extends NoExpertListBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout frameRoot;

  private final RelativeLayout relativeRoot;

  /**
   * Zero means no rebind is pending; the constructor's invalidateAll leaves it at 0x2.
   */
  private long dirtyFlags = -1;
  static {
    sIncludes = new IncludedLayouts(7);
    // Index 1 puts the spinner layout inside the RelativeLayout, with its binding in slot 2.
    sIncludes.setIncludes(1, new String[] {"layout_spinner_orange"}, new int[] {2}, new int[] {R.layout.layout_spinner_orange});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.imgBack, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.txtNoExpert, 6);
  }
  public NoExpertListBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }private NoExpertListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[4], (ProgressOverlayBindingBase) bindings[2], (RecyclerView) bindings[5], (Toolbar) bindings[3], (TextView) bindings[6]
        );
    this.frameRoot = (FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    this.relativeRoot = (RelativeLayout) bindings[1];
    this.relativeRoot.setTag(null);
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
        // Bit 0x2 rather than 0x1; only a nonzero test is made, so either bit marks the binding
        // pending.
        dirtyFlags = 0x2L;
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
    // The spinner's own pending work also counts here.
    if (this.layoutSpinner.hasPendingBindings()) {
            return true;
    }
    return false;
  }
}
