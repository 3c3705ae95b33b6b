/*
 * Binds the artist-detail layout. mapBindings fills ten slots from the inflated tree, and the
 * private constructor casts slots 0 and 2 to 9 into the base class's fields while keeping the
 * included spinner binding from slot 1. Slot 0 is the root FrameLayout, which also hosts the
 * include. Pending state is this binding's dirtyFlags plus whatever the spinner reports, and
 * invalidateAll marks both before asking for a rebind.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.jgabrielfreitas.core.BlurImageView;

public final class ArtistDetailBinding extends ArtistDetailBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ProgressOverlayBindingBase layoutSpinner;

  /**
   * Replaced with 0x1 by the constructor's final invalidateAll; zero means no rebind is pending.
   */
  private long dirtyFlags = -1;
  static {
    sIncludes = new IncludedLayouts(10);
    // Index 0 means the spinner layout is included directly in the root view; its binding goes to
    // slot 1.
    sIncludes.setIncludes(0, new String[] {"layout_spinner_orange"}, new int[] {1}, new int[] {R.layout.layout_spinner_orange});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blurImage, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.imgBack, 4);
    sViewsWithIds.put(R.id.imgArtist, 5);
    sViewsWithIds.put(R.id.txtArtistName, 6);
    sViewsWithIds.put(R.id.txtReadMore, 7);
    sViewsWithIds.put(R.id.workByArtistLayout, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
  }
  public ArtistDetailBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }private ArtistDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (BlurImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[4], (FrameLayout) bindings[0], (RecyclerView) bindings[9], (Toolbar) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[8]
        );
    this.layoutSpinner = (ProgressOverlayBindingBase) bindings[1];
    // The child is registered before invalidateAll below, which also invalidates it.
    setContainedBinding(this.layoutSpinner);
      this.frameRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // This layout has no expressions of its own, so this pass only clears the flag and then runs
    // the spinner's pending work.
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
    // Asked outside this lock because the spinner tracks its own flags.
    if (this.layoutSpinner.hasPendingBindings()) {
            return true;
    }
    return false;
  }
}
