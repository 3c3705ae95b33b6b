/*
 * Exposes a name TextView, an ImageView and a LinearLayout container as public final fields, set
 * once from the subclass's mapped slots. The parameters artNameTextView, imageId and llParent
 * become nameText, imageView and container. No observable fields are tracked.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemArtBindingBase extends ViewDataBinding {
  protected ItemArtBindingBase(Object bindingComponent, View root_
    , TextView artNameTextView, ImageView imageId, LinearLayout llParent) {
    super(bindingComponent, root_, 0);
    this.nameText = artNameTextView;
    this.imageView = imageId;
    this.container = llParent;
  }
  public final TextView nameText;
  public final ImageView imageView;
  public final LinearLayout container;
}
