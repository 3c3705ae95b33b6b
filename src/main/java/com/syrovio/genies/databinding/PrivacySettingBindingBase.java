/*
 * Exposes the four views of a privacy row as public final fields and renames them on storage:
 * btnSwitch to toggleSwitch, imgPrivacy to privacyImage, txtLine to divider and txtName to
 * nameText. The zero passed to super declares no observed local fields.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PrivacySettingBindingBase extends ViewDataBinding {
  protected PrivacySettingBindingBase(Object bindingComponent, View root_,
      Switch btnSwitch, ImageView imgPrivacy, View txtLine, TextView txtName) {
    super(bindingComponent, root_, 0);
    this.toggleSwitch = btnSwitch;
    this.privacyImage = imgPrivacy;
    this.divider = txtLine;
    this.nameText = txtName;
  }
  public final Switch toggleSwitch;
  public final ImageView privacyImage;
  public final View divider;
  public final TextView nameText;
}
