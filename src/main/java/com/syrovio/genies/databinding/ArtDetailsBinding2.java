/*
 * Wraps the inflated art-details layout. A static table maps 43 view ids to slots 2 to 44 of a
 * 45-slot array, mapBindings fills that array from the root view, and the private constructor
 * casts each slot into the public fields of ArtDetailsBindingBase. Slot 0 is the root FrameLayout
 * and slot 1 the nested spinner binding, which this class keeps and passes invalidation, execution
 * and pending checks on to. A single dirty flag records whether a rebind is owed. With no layout
 * variables, executing bindings only clears that flag and runs the nested binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.ui.landing_page.scan.art_details.ParallaxScrollView;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ArtDetailsBinding2 extends ArtDetailsBindingBase {

  /**
   * Layout-include table sized to the 45 binding slots; it is shared by every instance and filled
   * once in the static block.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  /**
   * Maps each R.id to its slot in the bindings array; ids absent from this map are not captured as
   * fields.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  /**
   * Binding of the included spinner layout, taken from slot 1; it is registered as a contained
   * binding so the parent drives its rebinds.
   */
  private final ProgressOverlayBindingBase spinnerOrangeBinding;
  /**
   * Starts at -1 (all bits set) so the binding counts as pending before the first execution;
   * invalidateAll sets it to 1 and executeBindings clears it to 0.
   */
  private long dirtyFlags = -1;

  static {
    includes = new ViewDataBinding.IncludedLayouts(45);
    // the orange spinner layout is included inside the root view and bound at index 1
    includes.setIncludes(0,
    new String[]{"layout_spinner_orange"}, new int[]{1},
     new int[]{R.layout.layout_spinner_orange});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.blurImage, 2);
    viewsWithIds.put(R.id.txtNotFound, 3);
    viewsWithIds.put(R.id.toolbar, 4);
    viewsWithIds.put(R.id.imgBack, 5);
    viewsWithIds.put(R.id.llArtMenu, 6);
    viewsWithIds.put(R.id.icon_share, 7);
    viewsWithIds.put(R.id.video, 8);
    viewsWithIds.put(R.id.download, 9);
    viewsWithIds.put(R.id.parallax, 10);
    viewsWithIds.put(R.id.artImage, 11);
    viewsWithIds.put(R.id.progressBar, 12);
    viewsWithIds.put(R.id.fabFav, 13);
    viewsWithIds.put(R.id.imgFavorite, 14);
    viewsWithIds.put(R.id.artName, 15);
    viewsWithIds.put(R.id.imgFavoriteCount, 16);
    viewsWithIds.put(R.id.txtFavoriteCount, 17);
    viewsWithIds.put(R.id.imgShare, 18);
    viewsWithIds.put(R.id.txtShareCount, 19);
    viewsWithIds.put(R.id.downloadButton, 20);
    viewsWithIds.put(R.id.txtDownloadCount, 21);
    viewsWithIds.put(R.id.priceSymbol, 22);
    viewsWithIds.put(R.id.price, 23);
    viewsWithIds.put(R.id.rlParentArtist, 24);
    viewsWithIds.put(R.id.txtArtist, 25);
    viewsWithIds.put(R.id.txtReadMore, 26);
    viewsWithIds.put(R.id.autherDetail, 27);
    viewsWithIds.put(R.id.imageWriter, 28);
    viewsWithIds.put(R.id.authorName, 29);
    viewsWithIds.put(R.id.webLinkView, 30);
    viewsWithIds.put(R.id.webLayout, 31);
    viewsWithIds.put(R.id.webLinkIcon, 32);
    viewsWithIds.put(R.id.webLink, 33);
    viewsWithIds.put(R.id.imageView, 34);
    viewsWithIds.put(R.id.galleryName, 35);
    viewsWithIds.put(R.id.galleryOpenCloseStatus, 36);
    viewsWithIds.put(R.id.llOwnerShipExpandLayout, 37);
    viewsWithIds.put(R.id.headerIndicator, 38);
    viewsWithIds.put(R.id.expansionLayout, 39);
    viewsWithIds.put(R.id.ohRecyclerView, 40);
    viewsWithIds.put(R.id.llExhibitionExpandLayout, 41);
    viewsWithIds.put(R.id.OHheaderIndicator, 42);
    viewsWithIds.put(R.id.OHexpansionLayout, 43);
    viewsWithIds.put(R.id.ehRecyclerView, 44);
  }

  /**
   * Public entry point: mapBindings walks root and returns a 45-element array indexed by the slots
   * declared above, which the private constructor unpacks.
   */
  public ArtDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 45, includes, viewsWithIds));
  }

  private ArtDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows ArtDetailsBindingBase's constructor, not the slot order. For example,
    // the third argument is slot 11 (artImage), slot 7 (the icon_share view) is passed as icon,
    // and slot 34 (imageView) becomes icon1. Reordering either side swaps views of the same type
    // without any compile error.
    super(bindingComponent, root,
      (ExpansionLayout) bindings[43],
      (ImageView) bindings[42],
      (ImageView) bindings[11],
      (TextView) bindings[15],
      (LinearLayout) bindings[27],
      (TextView) bindings[29],
      (ImageView) bindings[2],
      (ImageView) bindings[9],
      (ImageView) bindings[20],
      (RecyclerView) bindings[44],
      (ExpansionLayout) bindings[39],
      (FloatingActionButton) bindings[13],
      (TextView) bindings[35],
      (TextView) bindings[36],
      (ImageView) bindings[38],
      (ImageView) bindings[7],
      (ImageView) bindings[34],
      (ImageView) bindings[28],
      (ImageView) bindings[5],
      (ImageView) bindings[14],
      (ImageView) bindings[16],
      (ImageView) bindings[18],
      (LinearLayout) bindings[6],
      (LinearLayout) bindings[41],
      (LinearLayout) bindings[37],
      (RecyclerView) bindings[40],
      (ParallaxScrollView) bindings[10],
      (FrameLayout) bindings[0],
      (TextView) bindings[23],
      (TextView) bindings[22],
      (ProgressBar) bindings[12],
      (RelativeLayout) bindings[24],
      (Toolbar) bindings[4],
      (TextView) bindings[25],
      (TextView) bindings[21],
      (TextView) bindings[17],
      (TextView) bindings[3],
      (TextView) bindings[26],
      (TextView) bindings[19],
      (ImageView) bindings[8],
      (LinearLayout) bindings[31],
      (TextView) bindings[33],
      (ImageView) bindings[32],
      (View) bindings[30]);
    // Slot 1 holds a binding object, not a view, because the includes table marked it as the
    // layout_spinner_orange include.
    this.spinnerOrangeBinding = (ProgressOverlayBindingBase) bindings[1];
    // Links the nested binding to this one so its rebind requests are routed through this parent.
    setContainedBinding(this.spinnerOrangeBinding);
    // Clears the tag mapBindings used to find the root FrameLayout, which is exposed as
    // progressBarLayoutId.
    this.progressBarLayoutId.setTag(null);
    // Stores this binding as the root view's tag so it can be looked up from the view later.
    setRootTag(root);
    // Runs last, after every field is set, because invalidateAll touches spinnerOrangeBinding and
    // schedules a rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // The flag is cleared under the lock, so a concurrent invalidateAll either lands before this
    // reset or marks the binding dirty again after it.
    synchronized (this) {
      dirtyFlags = 0;
    }
    // No variables of its own to apply; the only work is executing the nested spinner binding's
    // pending bindings.
    executeBindingsOn(this.spinnerOrangeBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    // Passes the invalidation on so the nested spinner also rebinds when this binding is forced to
    // refresh.
    this.spinnerOrangeBinding.invalidateAll();

    // Asks the library to schedule executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Checked inside the lock; the nested check below runs outside it, so this binding's monitor
      // is not held while the child takes its own.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either this flag or the nested spinner binding still has work.
    if (this.spinnerOrangeBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
