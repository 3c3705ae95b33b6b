/*
 * Base binding type that exposes the layout's ImageView btnCamera and FrameLayout contentFrame as
 * public final fields, each filled once through the constructor by the concrete subclass.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CameraScreenBinding extends ViewDataBinding {
  public final ImageView btnCamera;

  public final FrameLayout contentFrame;

  protected CameraScreenBinding(Object _bindingComponent, View _root,
      ImageView btnCamera, FrameLayout contentFrame) {
    super(_bindingComponent, _root, 0);
    this.btnCamera = btnCamera;
    this.contentFrame = contentFrame;
  }
}
