/*
 * Base of a data-binding class for the gallery details screen, holding final references to one
 * inflated layout's views: toolbar and back button, a parallax scroll area, the gallery picture,
 * name and status, two lists, a progress bar, an expansion panel and a web-link row. A subclass
 * hands every view to the protected constructor once, and screens then reach the views through
 * these fields instead of looking them up by id.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.syrovio.genies.ui.landing_page.scan.art_details.ParallaxScrollView;

/**
 * Base binding for the gallery details screen; the spinner include is held by the subclass.
 */
public abstract class ArtDetailsBaseBinding extends ViewDataBinding {

  @NonNull
  public final ExpansionLayout expansionLayout;
  @NonNull
  public final LinearLayout galleryCollectionLayout;
  @NonNull
  public final ImageView galleryIcon;
  @NonNull
  public final ImageView galleryImage;
  @NonNull
  public final TextView galleryName;
  @NonNull
  public final TextView galleryStatus;
  @NonNull
  public final ImageView headerIndicator;
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final RecyclerView ohRecyclerView;
  /**
   * ParallaxScrollView is the app's own scroll view from the art_details package, not a framework
   * widget.
   */
  @NonNull
  public final ParallaxScrollView parallax;
  @NonNull
  public final FrameLayout frameRoot;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout rlParentArtist;
  @NonNull
  public final ExpansionHeader timingExpansionView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView txtNotFound;
  @NonNull
  public final TextView txtReadMore;
  @NonNull
  public final TextView webLink;
  @NonNull
  public final LinearLayout webLinkLayout;
  /**
   * Typed only as View, so callers get visibility, listeners and layout but no widget-specific
   * methods.
   */
  @NonNull
  public final View webLinkView;

  /**
   * Stores each view as given, in parameter order. Four parameters are ImageViews, five are
   * TextViews and two are RecyclerViews, so a swapped argument still compiles but binds the wrong
   * view.
   */
  protected ArtDetailsBaseBinding(Object bindingComponent, View root,
    ExpansionLayout expansionLayout, LinearLayout galleryCollectionLayout, ImageView galleryIcon,
    ImageView galleryImage, TextView galleryName, TextView galleryStatus, ImageView headerIndicator,
    ImageView imgBack, RecyclerView ohRecyclerView, ParallaxScrollView parallax,
    FrameLayout frameRoot, ProgressBar progressBar, RecyclerView recyclerView,
    LinearLayout rlParentArtist, ExpansionHeader timingExpansionView, Toolbar toolbar,
    TextView txtNotFound, TextView txtReadMore, TextView webLink, LinearLayout webLinkLayout,
    View webLinkView) {
    // The 1 is ViewDataBinding's local field count, the number of observable slots it tracks for
    // this binding; it has to match the slots the subclass uses.
    super(bindingComponent, root, 1);
    this.expansionLayout = expansionLayout;
    this.galleryCollectionLayout = galleryCollectionLayout;
    this.galleryIcon = galleryIcon;
    this.galleryImage = galleryImage;
    this.galleryName = galleryName;
    this.galleryStatus = galleryStatus;
    this.headerIndicator = headerIndicator;
    this.imgBack = imgBack;
    this.ohRecyclerView = ohRecyclerView;
    this.parallax = parallax;
    this.frameRoot = frameRoot;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlParentArtist = rlParentArtist;
    this.timingExpansionView = timingExpansionView;
    this.toolbar = toolbar;
    this.txtNotFound = txtNotFound;
    this.txtReadMore = txtReadMore;
    this.webLink = webLink;
    this.webLinkLayout = webLinkLayout;
    this.webLinkView = webLinkView;
  }
}
