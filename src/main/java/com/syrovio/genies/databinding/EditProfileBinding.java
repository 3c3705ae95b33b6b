/*
 * Binds the edit-profile layout. mapBindings fills twelve slots, and the private constructor casts
 * slots 2 to 11 into the base class's fields. It keeps the included spinner binding from slot 1
 * and keeps the root RelativeLayout from slot 0 privately instead of handing it to the base. The
 * constructor ends with invalidateAll so the first pass runs, and the pending-work methods combine
 * this binding's flag with the spinner's.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.syrovio.genies.R;

public final class EditProfileBinding extends EditProfileBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout rootLayout;

  private final ProgressOverlayBindingBase layoutSpinner;

  private long dirtyFlags = -1;
  static {
    // Twelve slots: the root at 0, the spinner include at 1 placed inside the root, and ten id
    // lookups at 2 to 11.
    sIncludes = new IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"layout_spinner_orange"}, new int[] {1}, new int[] {R.layout.layout_spinner_orange});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imgBack, 3);
    sViewsWithIds.put(R.id.profile_layout, 4);
    sViewsWithIds.put(R.id.profileImage, 5);
    sViewsWithIds.put(R.id.imgEditProfile, 6);
    sViewsWithIds.put(R.id.txtFullName, 7);
    sViewsWithIds.put(R.id.edtFullName, 8);
    sViewsWithIds.put(R.id.edtEmail, 9);
    sViewsWithIds.put(R.id.edtMobileNumber, 10);
    sViewsWithIds.put(R.id.btnSubmit, 11);
  }
  public EditProfileBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }private EditProfileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[11], (EditText) bindings[9], (EditText) bindings[8], (EditText) bindings[10], (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[5], (RelativeLayout) bindings[4], (Toolbar) bindings[2], (TextView) bindings[7]
        );
    this.layoutSpinner = (ProgressOverlayBindingBase) bindings[1];
    // The child is registered before invalidateAll below, which invalidates it through this
    // binding.
    setContainedBinding(this.layoutSpinner);
    // The layout's outer view must be a RelativeLayout for this cast to succeed.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // This layout has no expressions of its own, so the pass clears the flag and runs only the
    // spinner's pending work.
    executeBindingsOn(this.layoutSpinner);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    this.layoutSpinner.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
            return true;
      }
    }
    // A dirty spinner makes this binding pending even when its own flag is zero.
    if (this.layoutSpinner.hasPendingBindings()) {
            return true;
    }
    return false;
  }
}
