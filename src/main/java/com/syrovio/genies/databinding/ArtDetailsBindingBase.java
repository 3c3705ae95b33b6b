/*
 * Declares the typed view references for the art-details screen as public final fields. All of
 * them are supplied through one long constructor by a subclass such as ArtDetailsBinding2 that has
 * already located the views. The class holds no layout variables and no binding logic: it passes
 * the root view to ViewDataBinding with zero observable fields and then stores each argument.
 * Field names follow the layout ids, except that icon and icon1 hold the views ArtDetailsBinding2
 * finds under icon_share and imageView.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.ui.landing_page.scan.art_details.ParallaxScrollView;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract so that only a subclass that has run mapBindings supplies the views; each field is
 * assigned exactly once, in the constructor.
 */
public abstract class ArtDetailsBindingBase extends ViewDataBinding {

  @NonNull
  public final ExpansionLayout OHexpansionLayout;
  @NonNull
  public final ImageView OHheaderIndicator;
  @NonNull
  public final ImageView artImage;
  @NonNull
  public final TextView artName;
  @NonNull
  public final LinearLayout autherDetail;
  @NonNull
  public final TextView authorName;
  @NonNull
  public final ImageView blurImage;
  @NonNull
  public final ImageView download;
  @NonNull
  public final ImageView downloadButton;
  @NonNull
  public final RecyclerView ehRecyclerView;
  @NonNull
  public final ExpansionLayout expansionLayout;
  @NonNull
  public final FloatingActionButton fabFav;
  @NonNull
  public final TextView galleryName;
  @NonNull
  public final TextView galleryOpenCloseStatus;
  @NonNull
  public final ImageView headerIndicator;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ImageView icon1;
  @NonNull
  public final ImageView imageWriter;
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final ImageView imgFavorite;
  @NonNull
  public final ImageView imgFavoriteCount;
  @NonNull
  public final ImageView imgShare;
  @NonNull
  public final LinearLayout llArtMenu;
  @NonNull
  public final LinearLayout llExhibitionExpandLayout;
  @NonNull
  public final LinearLayout llOwnerShipExpandLayout;
  @NonNull
  public final RecyclerView ohRecyclerView;
  @NonNull
  public final ParallaxScrollView parallax;
  @NonNull
  public final FrameLayout progressBarLayoutId;
  @NonNull
  public final TextView price;
  @NonNull
  public final TextView priceSymbol;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RelativeLayout rlParentArtist;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView txtArtist;
  @NonNull
  public final TextView txtDownloadCount;
  @NonNull
  public final TextView txtFavoriteCount;
  @NonNull
  public final TextView txtNotFound;
  @NonNull
  public final TextView txtReadMore;
  @NonNull
  public final TextView txtShareCount;
  @NonNull
  public final ImageView video;
  @NonNull
  public final LinearLayout webLayout;
  @NonNull
  public final TextView webLink;
  @NonNull
  public final ImageView webLinkIcon;
  @NonNull
  public final View webLinkView;

  /**
   * Parameters are positional and many share a type, so an argument out of order still compiles
   * and assigns the wrong view. Keep this order in step with the casts in ArtDetailsBinding2.
   */
  protected ArtDetailsBindingBase(Object bindingComponent, View root,
    ExpansionLayout OHexpansionLayout, ImageView OHheaderIndicator, ImageView artImage,
    TextView artName, LinearLayout autherDetail, TextView authorName, ImageView blurImage,
    ImageView download, ImageView downloadButton, RecyclerView ehRecyclerView,
    ExpansionLayout expansionLayout, FloatingActionButton fabFav, TextView galleryName,
    TextView galleryOpenCloseStatus, ImageView headerIndicator, ImageView icon, ImageView icon1,
    ImageView imageWriter, ImageView imgBack, ImageView imgFavorite, ImageView imgFavoriteCount,
    ImageView imgShare, LinearLayout llArtMenu, LinearLayout llExhibitionExpandLayout,
    LinearLayout llOwnerShipExpandLayout, RecyclerView ohRecyclerView, ParallaxScrollView parallax,
    FrameLayout progressBarLayoutId, TextView price, TextView priceSymbol, ProgressBar progressBar,
    RelativeLayout rlParentArtist, Toolbar toolbar, TextView txtArtist, TextView txtDownloadCount,
    TextView txtFavoriteCount, TextView txtNotFound, TextView txtReadMore, TextView txtShareCount,
    ImageView video, LinearLayout webLayout, TextView webLink, ImageView webLinkIcon,
    View webLinkView) {
    // The last argument 0 tells ViewDataBinding there are no observable fields to track, which
    // matches the subclasses having no variables.
    super(bindingComponent, root, 0);
    // NonNull is an annotation only; this constructor stores each parameter as given.
    this.OHexpansionLayout = OHexpansionLayout;
    this.OHheaderIndicator = OHheaderIndicator;
    this.artImage = artImage;
    this.artName = artName;
    this.autherDetail = autherDetail;
    this.authorName = authorName;
    this.blurImage = blurImage;
    this.download = download;
    this.downloadButton = downloadButton;
    this.ehRecyclerView = ehRecyclerView;
    this.expansionLayout = expansionLayout;
    this.fabFav = fabFav;
    this.galleryName = galleryName;
    this.galleryOpenCloseStatus = galleryOpenCloseStatus;
    this.headerIndicator = headerIndicator;
    this.icon = icon;
    this.icon1 = icon1;
    this.imageWriter = imageWriter;
    this.imgBack = imgBack;
    this.imgFavorite = imgFavorite;
    this.imgFavoriteCount = imgFavoriteCount;
    this.imgShare = imgShare;
    this.llArtMenu = llArtMenu;
    this.llExhibitionExpandLayout = llExhibitionExpandLayout;
    this.llOwnerShipExpandLayout = llOwnerShipExpandLayout;
    this.ohRecyclerView = ohRecyclerView;
    this.parallax = parallax;
    this.progressBarLayoutId = progressBarLayoutId;
    this.price = price;
    this.priceSymbol = priceSymbol;
    this.progressBar = progressBar;
    this.rlParentArtist = rlParentArtist;
    this.toolbar = toolbar;
    this.txtArtist = txtArtist;
    this.txtDownloadCount = txtDownloadCount;
    this.txtFavoriteCount = txtFavoriteCount;
    this.txtNotFound = txtNotFound;
    this.txtReadMore = txtReadMore;
    this.txtShareCount = txtShareCount;
    this.video = video;
    this.webLayout = webLayout;
    this.webLink = webLink;
    this.webLinkIcon = webLinkIcon;
    this.webLinkView = webLinkView;
  }

}
