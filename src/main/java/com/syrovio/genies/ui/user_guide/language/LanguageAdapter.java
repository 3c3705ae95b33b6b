package com.syrovio.genies.ui.user_guide.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.f;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.databinding.LanguageBindingBase;

import java.util.List;

public final class LanguageAdapter extends RecyclerView.a_2 {

  int selectedPosition = 0;
  List<String> languages;

  LanguageAdapter(List<String> languages) {

    this.languages = languages;
  }

  @Override
  public final int a() {
    return languages.size();
  }

  @Override
  public final RecyclerView.w a(ViewGroup parent, int position) {
    return new LanguageViewHolder(
        f.a(LayoutInflater.from(parent.getContext()), R.layout.language_item,
            parent));
  }

  @Override
  public final void a(RecyclerView.w viewHolder, int position) {
    LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
    String language = languages.get(position);
    holder.binding.languageText.setText(language);
    TextView txtLng = holder.binding.languageText;
    if (selectedPosition == position) {
      txtLng.setTextColor(androidx.core.content.a_2.c(holder.binding.languageText.getContext(), R.color.white));
    }
    else {
      txtLng.setTextColor(androidx.core.content.a_2.c(holder.binding.languageText.getContext(), R.color.disable_txt));
    }
    holder.binding.languageText.setOnClickListener(view -> {
      selectedPosition = position;
      a.a();
    });
  }

  static final class LanguageViewHolder extends RecyclerView.w {

    private LanguageBindingBase binding;

    LanguageViewHolder(LanguageBindingBase binding) {
      super(binding.b);
      this.binding = binding;
    }
  }
}
