/*
 * Holds the five child views of the guide layout as public final fields that screens use directly,
 * and renames each parameter when storing it, for example btnAgreeLayout becomes bottomLayout. The
 * zero passed to super declares no observed local fields.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GuideBindingBase extends ViewDataBinding {
  protected GuideBindingBase(Object bindingComponent, View root_
    , ImageView imgGuide, LinearLayout btnAgreeLayout, TextView txtAgree, TextView txtGuide
    , TextView txtTitle) {
    super(bindingComponent, root_, 0);
    this.imageView = imgGuide;
    this.bottomLayout = btnAgreeLayout;
    this.agreeText = txtAgree;
    this.guideText = txtGuide;
    this.titleText = txtTitle;
  }
  public final ImageView imageView;
  public final LinearLayout bottomLayout;
  public final TextView agreeText;
  public final TextView guideText;
  public final TextView titleText;
}
