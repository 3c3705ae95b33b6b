/*
 * Keeps final references to the six views of the profile area, given once to the protected
 * constructor. tabLayout and viewPager are stored separately, and nothing here links them.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the profile content: toolbar with the user's picture and name, tabs and pager.
 */
public abstract class MainBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView profileImage;
  @NonNull
  public final LinearLayout llParentToolbar;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView profileNameText;
  @NonNull
  public final ViewPager viewPager;

  /**
   * imageProfile is stored as profileImage and txtUserName as profileNameText, which is the same
   * field name EditProfileBaseBinding uses.
   */
  protected MainBindingBase(Object bindingComponent, View root, ImageView imageProfile,
    LinearLayout llParentToolbar, TabLayout tabLayout, Toolbar toolbar, TextView txtUserName,
    ViewPager viewPager) {
    // One local field for ViewDataBinding to track.
    super(bindingComponent, root, 1);
    this.profileImage = imageProfile;
    this.llParentToolbar = llParentToolbar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.profileNameText = txtUserName;
    this.viewPager = viewPager;
  }
}
