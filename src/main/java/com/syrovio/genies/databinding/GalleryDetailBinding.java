/*
 * Wraps the gallery-detail layout. The static tables place 22 ids in slots 3 to 24 of a 25-slot
 * array; slot 0 is the root FrameLayout, slot 1 an inner RelativeLayout and slot 2 the spinner
 * binding included inside it. The private constructor casts the slots into
 * GalleryDetailBindingBase's fields, keeps the RelativeLayout and spinner binding itself, and
 * registers the spinner as a contained binding. Invalidation, execution and pending checks all
 * pass from this binding on to the spinner.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.ui.landing_page.scan.art_details.ParallaxScrollView;
import com.github.florent37.expansionpanel.ExpansionLayout;

public final class GalleryDetailBinding extends GalleryDetailBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  /**
   * Slot 1, which has no entry in viewsWithIds; it is the parent of the included spinner layout.
   */
  private final RelativeLayout rlRoot;
  private final ProgressOverlayBindingBase spinnerOrangeBinding;
  /**
   * -1 until invalidateAll sets it to 1, then 0 after executeBindings.
   */
  private long dirtyFlags = -1;

  static {
    includes = new ViewDataBinding.IncludedLayouts(25);
    // the orange spinner layout is included inside view 1 and bound at index 2
    includes.setIncludes(1, new String[]{"layout_spinner_orange"}, new int[]{2}, new int[]{R.layout.layout_spinner_orange});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.txtNotFound, 3);
    viewsWithIds.put(R.id.toolbar, 4);
    viewsWithIds.put(R.id.imgBack, 5);
    viewsWithIds.put(R.id.list, 6);
    viewsWithIds.put(R.id.map, 7);
    viewsWithIds.put(R.id.parallax, 8);
    viewsWithIds.put(R.id.galleryImage, 9);
    viewsWithIds.put(R.id.progressBar, 10);
    viewsWithIds.put(R.id.galleryIcon, 11);
    viewsWithIds.put(R.id.galleryName, 12);
    viewsWithIds.put(R.id.txtReadMore, 13);
    viewsWithIds.put(R.id.rlParentArtist, 14);
    viewsWithIds.put(R.id.galleryStatus, 15);
    viewsWithIds.put(R.id.headerIndicator, 16);
    viewsWithIds.put(R.id.expansionLayout, 17);
    viewsWithIds.put(R.id.startDate, 18);
    viewsWithIds.put(R.id.endDate, 19);
    viewsWithIds.put(R.id.webLinkView, 20);
    viewsWithIds.put(R.id.webLinkLayout, 21);
    viewsWithIds.put(R.id.webLink, 22);
    viewsWithIds.put(R.id.galleriesLayout, 23);
    viewsWithIds.put(R.id.recyclerView, 24);
  }

  public GalleryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 25 must equal the IncludedLayouts size and the highest slot plus one (24 + 1).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
  }

  private GalleryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow GalleryDetailBindingBase's parameter order, not slot order; for example,
    // the first is slot 19 (endDate), while slot 18 (startDate) comes seventeenth.
    super(bindingComponent, root,
      (TextView) bindings[19],
      (ExpansionLayout) bindings[17],
      (LinearLayout) bindings[23],
      (ImageView) bindings[11],
      (ImageView) bindings[9],
      (TextView) bindings[12],
      (TextView) bindings[15],
      (ImageView) bindings[16],
      (ImageView) bindings[5],
      (AppCompatImageView) bindings[6],
      (AppCompatImageView) bindings[7],
      (ParallaxScrollView) bindings[8],
      (FrameLayout) bindings[0],
      (ProgressBar) bindings[10],
      (RecyclerView) bindings[24],
      (LinearLayout) bindings[14],
      (TextView) bindings[18],
      (Toolbar) bindings[4],
      (TextView) bindings[3],
      (TextView) bindings[13],
      (TextView) bindings[22],
      (LinearLayout) bindings[21],
      (View) bindings[20]);
    this.rlRoot = (RelativeLayout) bindings[1];
    // Clears the tag mapBindings used to find the inner RelativeLayout.
    this.rlRoot.setTag(null);
    this.spinnerOrangeBinding = (ProgressOverlayBindingBase) bindings[2];
    // Routes the spinner's rebind requests through this parent.
    setContainedBinding(this.spinnerOrangeBinding);
    // progressBarLayoutId is the root FrameLayout from slot 0.
    this.progressBarLayoutId.setTag(null);
    setRootTag(root);
    // Last, because invalidateAll calls into spinnerOrangeBinding, which must already be assigned.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // The only work in this pass is flushing the spinner binding's pending bindings.
    executeBindingsOn(this.spinnerOrangeBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    // Passes the invalidation on so a forced refresh of this screen also refreshes the spinner.
    this.spinnerOrangeBinding.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock, and only after this binding's own flag was found clean.
    if (this.spinnerOrangeBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
