/*
 * Binds a privacy settings row: a LinearLayout root kept privately, plus an image, a name
 * TextView, a Switch and a line view handed to PrivacySettingBindingBase. The constructor maps
 * five slots, clears the root tag, registers itself on the view and flags a rebind, which
 * executeBindings resolves by clearing the flag.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class PrivacyListItemBindingImpl extends PrivacySettingBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray views;
  private long dirtyFlags = -1;
  private final LinearLayout rootLayout;

  public PrivacyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // Five slots: the root at 0 and the four mapped children at 1 to 4.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, views));
  }
  private PrivacyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots go 3, 1, 4, 2 to follow the base order of switch, image, line and name. Slot 4,
    // txtLine, is cast only to View.
    super(bindingComponent, view
        , (Switch) bindings[3]
        , (ImageView) bindings[1]
        , (View) bindings[4]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    views.put(R.id.imgPrivacy, 1);
    views.put(R.id.txtName, 2);
    views.put(R.id.btnSwitch, 3);
    views.put(R.id.txtLine, 4);
  }
}
