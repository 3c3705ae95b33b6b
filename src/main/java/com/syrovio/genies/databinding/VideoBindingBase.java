/*
 * Exposes the root RelativeLayout and a YouTubePlayerView as public final fields filled by the
 * subclass. ActivityMyYouTubeBindingImpl clears the tag on rootLayout right after this constructor
 * returns.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public abstract class VideoBindingBase extends ViewDataBinding {
  protected VideoBindingBase(Object bindingComponent, View root_
    , RelativeLayout rootLayout, YouTubePlayerView youTubeView) {
    super(bindingComponent, root_, 0);
    this.rootLayout = rootLayout;
    this.youTubeView = youTubeView;
  }
  public final RelativeLayout rootLayout;
  public final YouTubePlayerView youTubeView;
}
