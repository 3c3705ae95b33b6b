/*
 * Exposes an ImageView and a FrameLayout as public final fields, set once by the subclass
 * constructor. It declares zero observed local fields.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBindingBase extends ViewDataBinding {
  protected ImageFrameBindingBase(Object bindingComponent, View root_,
      ImageView imageView, FrameLayout frame) {
    super(bindingComponent, root_, 0);
    this.imageView = imageView;
    this.frame = frame;
  }
  public final ImageView imageView;
  public final FrameLayout frame;
}
