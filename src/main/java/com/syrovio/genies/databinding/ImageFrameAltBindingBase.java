/*
 * Abstract holder that exposes an ImageView and its FrameLayout as public final fields, both
 * supplied by the subclass. The zero passed to super means no observable fields are tracked.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameAltBindingBase extends ViewDataBinding {
  protected ImageFrameAltBindingBase(Object bindingComponent, View root_,
      ImageView imageView, FrameLayout frame) {
    super(bindingComponent, root_, 0);
    this.imageView = imageView;
    this.frame = frame;
  }
  public final ImageView imageView;
  public final FrameLayout frame;
}
