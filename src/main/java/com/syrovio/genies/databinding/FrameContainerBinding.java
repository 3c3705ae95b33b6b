/*
 * Abstract binding base that only exposes one FrameLayout; passing 0 to super means it watches no
 * observable fields.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected FrameContainerBinding(final Object _bindingComponent, final View _root,
      final FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
