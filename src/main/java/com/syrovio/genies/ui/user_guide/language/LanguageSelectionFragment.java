/*
 * Fills a list with the languages from the language_list array resource and waits for the user to
 * press Next. On Next it saves the highlighted language through UserSession and hands control to
 * the GuideView given by setGuideView. The adapter's public fields are the only link between the
 * row taps and the saved value.
 */
package com.syrovio.genies.ui.user_guide.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrovio.genies.R;
import com.syrovio.genies.databinding.LanguageBaseBinding;
import com.syrovio.genies.ui.user_guide.GuideView;
import com.syrovio.genies.ui.user_guide.UserGuideActivity;
import com.syrovio.genies.util.UserSession;

import java.util.Arrays;
import java.util.List;

public class LanguageSelectionFragment extends Fragment implements
    UserGuideActivity.GuideViewProvider {

  private LanguageBaseBinding binding;
  private GuideView listener;
  private LanguageAdapter adapter;

  public static LanguageSelectionFragment newInstance() {
    return new LanguageSelectionFragment();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_selection,
        container, false);
    return binding.getRoot();
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Arrays.asList gives a fixed-size list backed by the resource array.
    List<String> languages = Arrays.asList(requireContext().getResources()
        .getStringArray(R.array.language_list));
    adapter = new LanguageAdapter(languages);
    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.txtNext.setOnClickListener(view1 -> {
      // Without a GuideView from setGuideView, Next does nothing and no language is saved.
      if (listener != null) {
        // If the user never taps a row, selectedPosition is still 0 and the first language is
        // saved. The language is stored before the guide is shown.
        UserSession.setLanguage(adapter.languages.get(adapter.selectedPosition));
        listener.showUserGuide();
      }
    });
  }

  @Override
  public final void setGuideView(GuideView listener) {
    this.listener = listener;
  }
}
