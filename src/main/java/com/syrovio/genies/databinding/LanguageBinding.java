/*
 * Binds the language layout without any included binding. mapBindings fills five slots, and the
 * private constructor casts slots 1 to 4 into the base class's fields while keeping the root
 * RelativeLayout from slot 0. Pending state is only this binding's dirtyFlags.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;

public final class LanguageBinding extends LanguageBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;
  static {
    // There is no include in this layout, so mapBindings gets null and only fills the root and the
    // four id lookups.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgIcon, 1);
    sViewsWithIds.put(R.id.txtSelectLanguage, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.txtNext, 4);
  }
  public LanguageBinding(final DataBindingComponent bindingComponent, final View root) {
    // Five slots: the root at 0 and the four id lookups at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }private LanguageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag so the first binding pass runs and clears it.
    invalidateAll();
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With no expressions and no child, a binding pass only clears the flag.
      dirtyFlags = 0;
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
}
