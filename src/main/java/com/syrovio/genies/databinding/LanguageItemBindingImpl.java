/*
 * Binds a language list row: a RelativeLayout root kept privately and a TextView with id
 * txtLanguage handed to LanguageBindingBase. The constructor maps two slots, clears the root's
 * tag, registers itself on the view and marks itself dirty. executeBindings only resets that flag
 * because nothing is bound.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class LanguageItemBindingImpl extends LanguageBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;
  private final RelativeLayout rootLayout;

  public LanguageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // Two slots: the root at 0 and txtLanguage at 1.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, views));
  }
  private LanguageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view
        , (TextView) bindings[1]
        );
    // The root is never passed to the base, so it stays in this class.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  static {
    includes = null;
    views = new SparseIntArray();
    views.put(com.syrovio.genies.R.id.txtLanguage, 1);
  }
}
