/*
 * Binds a layout whose root RelativeLayout and a YouTubePlayerView with id youtubeView are handed
 * to VideoBindingBase. The constructor maps the view tree into a two-slot array, clears the root's
 * tag, registers itself on the view and marks itself dirty. No variables or expressions are bound,
 * so executeBindings only clears that flag.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityMyYouTubeBindingImpl extends com.syrovio.genies.databinding.VideoBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;

  public ActivityMyYouTubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // mapBindings fills two slots: index 0 is the root, and index 1 is the view whose id the views
    // table maps to 1.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, views));
  }
  private ActivityMyYouTubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view
        , (RelativeLayout) bindings[0]
        , (YouTubePlayerView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Starts with a pending pass, so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  static {
    includes = null;
    views = new SparseIntArray();
    views.put(com.syrovio.genies.R.id.youtubeView, 1);
  }
}
