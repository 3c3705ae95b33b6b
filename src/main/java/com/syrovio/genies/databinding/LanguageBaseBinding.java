/*
 * Abstract base for the language layout that holds one ImageView, one RecyclerView and two
 * TextViews, all supplied by a subclass.
 */
package com.syrovio.genies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguageBaseBinding extends ViewDataBinding {
  public final ImageView imgIcon;

  public final RecyclerView recyclerView;

  public final TextView txtNext;

  public final TextView txtSelectLanguage;

  protected LanguageBaseBinding(final Object _bindingComponent, final View _root,
      final ImageView imgIcon, final RecyclerView recyclerView, final TextView txtNext,
      final TextView txtSelectLanguage) {
    // The 0 means no observable fields are watched, so rebinding depends entirely on the
    // subclass's flags.
    super(_bindingComponent, _root, 0);
      this.imgIcon = imgIcon;
      this.recyclerView = recyclerView;
      this.txtNext = txtNext;
      this.txtSelectLanguage = txtSelectLanguage;
  }
}
