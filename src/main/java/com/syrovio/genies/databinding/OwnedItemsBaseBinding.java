/*
 * Abstract base holding a RecyclerView and a TextView supplied by a subclass; the 0 passed to
 * super means it watches no observable fields.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OwnedItemsBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView txtNoOwnedItem;

  protected OwnedItemsBaseBinding(final Object _bindingComponent, final View _root,
      final RecyclerView recyclerView, final TextView txtNoOwnedItem) {
    super(_bindingComponent, _root, 0);
      this.recyclerView = recyclerView;
      this.txtNoOwnedItem = txtNoOwnedItem;
  }
}
