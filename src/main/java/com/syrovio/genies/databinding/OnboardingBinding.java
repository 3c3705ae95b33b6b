/*
 * Keeps final references to the six views of the guide slides, handed once to the protected
 * constructor. The indicator and the pager are stored apart, and nothing here ties them together.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Base binding for the user-guide slides: the pager, its indicator and the skip/next controls.
 */
public abstract class OnboardingBinding extends ViewDataBinding {

  @NonNull
  public final CircleIndicator pageIndicator;
  @NonNull
  public final RelativeLayout llBottom;
  @NonNull
  public final LinearLayout llCircleIndicator;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final TextView nextButton;
  @NonNull
  public final TextView skipButton;

  /**
   * Renames as it stores: indicator becomes pageIndicator, pager becomes viewPager, txtNextDone
   * becomes nextButton and txtSkip becomes skipButton.
   */
  protected OnboardingBinding(Object bindingComponent, View root, CircleIndicator indicator,
    RelativeLayout llBottom, LinearLayout llCircleIndicator, ViewPager pager, TextView txtNextDone,
    TextView txtSkip) {
    // Zero local fields, so ViewDataBinding tracks no observable slots here.
    super(bindingComponent, root, 0);
    this.pageIndicator = indicator;
    this.llBottom = llBottom;
    this.llCircleIndicator = llCircleIndicator;
    this.viewPager = pager;
    this.nextButton = txtNextDone;
    this.skipButton = txtSkip;
  }
}
