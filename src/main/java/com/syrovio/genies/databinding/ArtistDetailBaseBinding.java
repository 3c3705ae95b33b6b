/*
 * Base of a data-binding class for the artist details screen, keeping final references to nine
 * views: a blurred image, the artist picture, a back button, name and read-more texts, a list, a
 * works layout, the toolbar and the root frame. A subclass supplies them all once through the
 * protected constructor.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jgabrielfreitas.core.BlurImageView;

/**
 * Base binding for the artist details screen; the spinner include is held by the subclass.
 */
public abstract class ArtistDetailBaseBinding extends ViewDataBinding {

  @NonNull
  public final BlurImageView blurImage;
  @NonNull
  public final ImageView imgArtist;
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final FrameLayout frameRoot;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView txtArtistName;
  @NonNull
  public final TextView txtReadMore;
  @NonNull
  public final LinearLayout workByArtistLayout;

  /**
   * imgArtist and imgBack share a type, as do txtArtistName and txtReadMore, so swapped arguments
   * compile but bind the wrong views.
   */
  protected ArtistDetailBaseBinding(Object bindingComponent, View root, BlurImageView blurImage,
    ImageView imgArtist, ImageView imgBack, FrameLayout frameRoot, RecyclerView recyclerView,
    Toolbar toolbar, TextView txtArtistName, TextView txtReadMore,
    LinearLayout workByArtistLayout) {
    // Declares one observable local field for ViewDataBinding to track.
    super(bindingComponent, root, 1);
    this.blurImage = blurImage;
    this.imgArtist = imgArtist;
    this.imgBack = imgBack;
    this.frameRoot = frameRoot;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtArtistName = txtArtistName;
    this.txtReadMore = txtReadMore;
    this.workByArtistLayout = workByArtistLayout;
  }
}
