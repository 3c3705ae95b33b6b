/*
 * Holds the three text views of an opening-hours row, assigned from constructor arguments supplied
 * by a subclass; no variables are tracked.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OpeningHoursBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView closing;
  @NonNull
  public final TextView dayOfWeak;
  @NonNull
  public final TextView opening;

  /**
   * Parameter order is closing, dayOfWeak, opening, and it must match the subclass's casts.
   */
  protected OpeningHoursBindingBase(Object bindingComponent, View root, TextView closing,
    TextView dayOfWeak, TextView opening) {
    super(bindingComponent, root, 0);
    this.closing = closing;
    this.dayOfWeak = dayOfWeak;
    this.opening = opening;
  }

}
