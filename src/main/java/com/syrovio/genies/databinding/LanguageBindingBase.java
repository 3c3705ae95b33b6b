/*
 * Exposes one TextView, received as txtLanguage and stored as languageText, for a subclass to
 * fill. It declares zero observed fields.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageBindingBase extends ViewDataBinding {
  protected LanguageBindingBase(Object bindingComponent, View root_
    , TextView txtLanguage) {
    super(bindingComponent, root_, 0);
    this.languageText = txtLanguage;
  }
  public final TextView languageText;
}
