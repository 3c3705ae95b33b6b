/*
 * Holds the expert card's button, image and three text views, each assigned from a constructor
 * argument by a subclass that located the views.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpertBindingBase extends ViewDataBinding {

  @NonNull
  public final Button connectButton;
  @NonNull
  public final ImageView expertImage;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView organisationText;
  @NonNull
  public final TextView bioText;

  /**
   * The bio text comes before name and organisation in this parameter list, unlike the field order
   * above; callers must match this order because all three are TextViews.
   */
  protected ExpertBindingBase(Object bindingComponent, View root, Button connectButton,
    ImageView expertImage, TextView bioText, TextView nameText, TextView organisationText) {
    super(bindingComponent, root, 0);
    this.connectButton = connectButton;
    this.expertImage = expertImage;
    this.bioText = bioText;
    this.nameText = nameText;
    this.organisationText = organisationText;
  }

}
