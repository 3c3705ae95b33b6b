/*
 * Exposes the image view and two text views of the child start-end row; the ids txtChild and
 * txtStartEnd arrive as childText and startEndText.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChildStartEndBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView childText;
  @NonNull
  public final TextView startEndText;

  protected ChildStartEndBindingBase(Object bindingComponent, View root, ImageView imageView,
    TextView txtChild, TextView txtStartEnd) {
    // Zero observable fields, since no layout variables exist for this row.
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.childText = txtChild;
    this.startEndText = txtStartEnd;
  }

}
