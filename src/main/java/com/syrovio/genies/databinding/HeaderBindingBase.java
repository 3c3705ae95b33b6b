/*
 * Exposes the header's single text view, stored from the subclass constructor; zero observable
 * fields are passed to ViewDataBinding.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView txtHeader;

  protected HeaderBindingBase(Object bindingComponent, View root, TextView txtHeader) {
    super(bindingComponent, root, 0);
    this.txtHeader = txtHeader;
  }

}
