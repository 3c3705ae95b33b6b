/*
 * Base of a data-binding class for the edit-profile form: three text inputs for email, full name
 * and phone, a save button, a cancel image, the profile picture with an edit control, a toolbar
 * and a name label. The views arrive once through the protected constructor and are kept in final
 * fields.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the edit-profile screen; the spinner include is held by the subclass.
 */
public abstract class EditProfileBaseBinding extends ViewDataBinding {

  @NonNull
  public final Button saveButton;
  @NonNull
  public final EditText emailText;
  @NonNull
  public final EditText fullNameEdit;
  @NonNull
  public final EditText phoneEdit;
  @NonNull
  public final ImageView cancelButton;
  @NonNull
  public final ImageView imgEditProfile;
  @NonNull
  public final ImageView profileImage;
  @NonNull
  public final RelativeLayout profileLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView profileNameText;

  /**
   * Several fields take different names from the parameters that fill them: btnSubmit fills
   * saveButton, imgBack fills cancelButton, edtMobileNumber fills phoneEdit and txtFullName fills
   * profileNameText.
   */
  protected EditProfileBaseBinding(Object bindingComponent, View root, Button btnSubmit,
    EditText edtEmail, EditText edtFullName, EditText edtMobileNumber, ImageView imgBack,
    ImageView imgEditProfile, ImageView profileImage, RelativeLayout profileLayout, Toolbar toolbar,
    TextView txtFullName) {
    // One local field for ViewDataBinding to track.
    super(bindingComponent, root, 1);
    this.saveButton = btnSubmit;
    this.emailText = edtEmail;
    this.fullNameEdit = edtFullName;
    this.phoneEdit = edtMobileNumber;
    this.cancelButton = imgBack;
    this.imgEditProfile = imgEditProfile;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.toolbar = toolbar;
    this.profileNameText = txtFullName;
  }
}
