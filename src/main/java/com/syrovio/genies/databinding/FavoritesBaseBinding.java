/*
 * Abstract base holding a RecyclerView and a TextView for the favorites layout; passing 0 to super
 * means it watches no observable fields, and a subclass supplies both views.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FavoritesBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView txtNoFavoritesItem;

  protected FavoritesBaseBinding(final Object _bindingComponent, final View _root,
      final RecyclerView recyclerView, final TextView txtNoFavoritesItem) {
    super(_bindingComponent, _root, 0);
      this.recyclerView = recyclerView;
      this.txtNoFavoritesItem = txtNoFavoritesItem;
  }
}
