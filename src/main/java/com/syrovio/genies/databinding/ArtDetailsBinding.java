/*
 * Binds the art-details layout. The public constructor walks the inflated view tree once through
 * mapBindings into 23 slots. The private constructor casts those slots into the base class's view
 * fields, but keeps the RelativeLayout in slot 1 and the included spinner binding in slot 2 for
 * itself. Slot 0 is the outer FrameLayout, and slots 3 to 22 are views found through
 * sViewsWithIds. The pending-work methods check this binding's flag and the spinner's together, so
 * if either is dirty the binding counts as pending.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.ui.landing_page.scan.art_details.ParallaxScrollView;
import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;

public final class ArtDetailsBinding extends ArtDetailsBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout relativeRoot;

  private final ProgressOverlayBindingBase layoutSpinnerOrange;

  /**
   * Zero means nothing is pending; the -1 is replaced with 0x1 by the invalidateAll call that ends
   * the constructor.
   */
  private long dirtyFlags = -1;
  static {
    // The 23 must be one more than the highest slot used; setIncludes(1, ...) says the spinner
    // layout is included inside the view at slot 1 and its binding lands in slot 2.
    sIncludes = new IncludedLayouts(23);
    sIncludes.setIncludes(1, new String[] {"layout_spinner_orange"}, new int[] {2}, new int[] {R.layout.layout_spinner_orange});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtNotFound, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.imgBack, 5);
    sViewsWithIds.put(R.id.parallax, 6);
    sViewsWithIds.put(R.id.galleryImage, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
    sViewsWithIds.put(R.id.galleryIcon, 9);
    sViewsWithIds.put(R.id.galleryName, 10);
    sViewsWithIds.put(R.id.txtReadMore, 11);
    sViewsWithIds.put(R.id.rlParentArtist, 12);
    sViewsWithIds.put(R.id.timingExpansionView, 13);
    sViewsWithIds.put(R.id.galleryStatus, 14);
    sViewsWithIds.put(R.id.headerIndicator, 15);
    sViewsWithIds.put(R.id.expansionLayout, 16);
    sViewsWithIds.put(R.id.ohRecyclerView, 17);
    sViewsWithIds.put(R.id.webLinkView, 18);
    sViewsWithIds.put(R.id.webLinkLayout, 19);
    sViewsWithIds.put(R.id.webLink, 20);
    sViewsWithIds.put(R.id.galleryCollectionLayout, 21);
    sViewsWithIds.put(R.id.recyclerView, 22);
  }
  public ArtDetailsBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }private ArtDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Each cast must match the view type at that slot in the layout, or building the binding
    // throws ClassCastException.
    super(bindingComponent, root, (ExpansionLayout) bindings[16], (LinearLayout) bindings[21], (ImageView) bindings[9], (ImageView) bindings[7], (TextView) bindings[10], (TextView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[5], (RecyclerView) bindings[17], (ParallaxScrollView) bindings[6], (FrameLayout) bindings[0], (ProgressBar) bindings[8], (RecyclerView) bindings[22], (LinearLayout) bindings[12], (ExpansionHeader) bindings[13], (Toolbar) bindings[4], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[20], (LinearLayout) bindings[19], (View) bindings[18]
        );
    this.relativeRoot = (RelativeLayout) bindings[1];
    this.relativeRoot.setTag(null);
    this.layoutSpinnerOrange = (ProgressOverlayBindingBase) bindings[2];
    // The spinner is registered as a child before invalidateAll runs, so it already has its
    // container when it is invalidated.
    setContainedBinding(this.layoutSpinnerOrange);
      this.frameRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // This layout has no expressions of its own, so the pass only clears the flag and then runs
    // the spinner's pending work.
    executeBindingsOn(this.layoutSpinnerOrange);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Invalidating the child before requestRebind means the rebind finds the spinner dirty too.
    this.layoutSpinnerOrange.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
            return true;
      }
    }
    // The spinner keeps its own flags, so it is asked outside this binding's lock.
    if (this.layoutSpinnerOrange.hasPendingBindings()) {
            return true;
    }
    return false;
  }
}
