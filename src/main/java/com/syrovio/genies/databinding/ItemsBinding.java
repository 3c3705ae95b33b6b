/*
 * Base binding that exposes an ImageView, a RecyclerView, a Toolbar and a TextView as public final
 * fields, set once by the subclass constructor.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemsBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView txtNoOwnedItem;

  protected ItemsBinding(Object _bindingComponent, View _root,
      ImageView imgBack, RecyclerView recyclerView, Toolbar toolbar, TextView txtNoOwnedItem) {
    // Passes 0 as the local field count, so the base class tracks no observed fields for this
    // layout.
    super(_bindingComponent, _root, 0);
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtNoOwnedItem = txtNoOwnedItem;
  }
}
