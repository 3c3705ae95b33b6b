/*
 * Holds the three views of the art-name row, stored as given by a subclass after mapBindings has
 * found them; zero observable fields are passed to ViewDataBinding.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ArtNameBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView artNameTextView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rootLayout;

  protected ArtNameBindingBase(Object bindingComponent, View root, TextView artNameTextView,
    ImageView imageView, LinearLayout root1) {
    super(bindingComponent, root, 0);
      this.artNameTextView = artNameTextView;
      this.imageView = imageView;
      // The root1 parameter is the root LinearLayout, kept separate from the View root handed to
      // super.
      this.rootLayout = root1;
  }
}
