/*
 * Shows a list of language names as rows and keeps one row highlighted as the chosen one. Each
 * row's text is white when its index matches the stored selection and grey otherwise. Tapping a
 * row moves the selection and redraws every row.
 */
package com.syrovio.genies.ui.user_guide.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.R;
import com.syrovio.genies.databinding.LanguageBindingBase;

import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter {

  /**
   * Starts at 0, so the first language is highlighted before any tap; LanguageSelectionFragment
   * reads this field directly.
   */
  int selectedPosition = 0;
  List<String> languages;

  LanguageAdapter(List<String> languages) {

    this.languages = languages;
  }

  @Override
  public final int getItemCount() {
    return languages.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new LanguageViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.language_item,
            parent, false));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
    String language = languages.get(position);
    holder.binding.languageText.setText(language);
    TextView txtLng = holder.binding.languageText;
    // Every bind sets the colour in both branches, because recycled rows would otherwise keep the
    // colour of their last row.
    if (selectedPosition == position) {
      txtLng.setTextColor(ContextCompat.getColor(txtLng.getContext(), R.color.white));
    }
    else {
      txtLng.setTextColor(ContextCompat.getColor(txtLng.getContext(), R.color.disable_txt));
    }
    // The listener captures the position at bind time, so tapping the third row stores 2.
    holder.binding.languageText.setOnClickListener(view -> {
      selectedPosition = position;
      // A full refresh redraws the row that was selected before, turning it grey.
      notifyDataSetChanged();
    });
  }

  static final class LanguageViewHolder extends RecyclerView.ViewHolder {

    private LanguageBindingBase binding;

    LanguageViewHolder(LanguageBindingBase binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
