/*
 * Declares typed references for the gallery-detail screen as public final fields. They are filled
 * once by a subclass constructor such as GalleryDetailBinding after mapBindings has found the
 * views. The class keeps no variables, passing zero observable fields to ViewDataBinding, and
 * stores each argument in its field without further work.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.ui.landing_page.scan.art_details.ParallaxScrollView;
import com.github.florent37.expansionpanel.ExpansionLayout;

public abstract class GalleryDetailBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView endDateText;
  @NonNull
  public final ExpansionLayout expansionLayout;
  @NonNull
  public final LinearLayout galleriesLayout;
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
  public final AppCompatImageView list;
  @NonNull
  public final AppCompatImageView map;
  @NonNull
  public final ParallaxScrollView parallax;
  @NonNull
  public final FrameLayout progressBarLayoutId;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout rlParentArtist;
  @NonNull
  public final TextView startDateText;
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
  @NonNull
  public final View webLinkView;

  /**
   * Parameters share types heavily (seven TextViews, for instance), so keep their order in step
   * with the casts in GalleryDetailBinding; a mismatch compiles and assigns the wrong view.
   */
  protected GalleryDetailBindingBase(Object bindingComponent, View root, TextView endDateText,
    ExpansionLayout expansionLayout, LinearLayout galleriesLayout, ImageView galleryIcon,
    ImageView galleryImage, TextView galleryName, TextView galleryStatus, ImageView headerIndicator,
    ImageView imgBack, AppCompatImageView list, AppCompatImageView map, ParallaxScrollView parallax,
    FrameLayout progressBarLayoutId, ProgressBar progressBar, RecyclerView recyclerView,
    LinearLayout rlParentArtist, TextView startDateText, Toolbar toolbar, TextView txtNotFound,
    TextView txtReadMore, TextView webLink, LinearLayout webLinkLayout, View webLinkView) {
    super(bindingComponent, root, 0);
    this.endDateText = endDateText;
    this.expansionLayout = expansionLayout;
    this.galleriesLayout = galleriesLayout;
    this.galleryIcon = galleryIcon;
    this.galleryImage = galleryImage;
    this.galleryName = galleryName;
    this.galleryStatus = galleryStatus;
    this.headerIndicator = headerIndicator;
    this.imgBack = imgBack;
    this.list = list;
    this.map = map;
    this.parallax = parallax;
    this.progressBarLayoutId = progressBarLayoutId;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlParentArtist = rlParentArtist;
    this.startDateText = startDateText;
    this.toolbar = toolbar;
    this.txtNotFound = txtNotFound;
    this.txtReadMore = txtReadMore;
    this.webLink = webLink;
    this.webLinkLayout = webLinkLayout;
    this.webLinkView = webLinkView;
  }

}
