/*
 * Abstract base holding a back ImageView, a RecyclerView, a Toolbar and a TextView. The 0 passed
 * to super means it watches no observable fields, and the subclass keeps the included spinner
 * binding itself.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OwnedArtsBaseBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView txtNoOwnedItem;

  protected OwnedArtsBaseBinding(final Object _bindingComponent, final View _root,
      final ImageView imgBack, final RecyclerView recyclerView, final Toolbar toolbar,
      final TextView txtNoOwnedItem) {
    super(_bindingComponent, _root, 0);
      this.imgBack = imgBack;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.txtNoOwnedItem = txtNoOwnedItem;
  }
}
