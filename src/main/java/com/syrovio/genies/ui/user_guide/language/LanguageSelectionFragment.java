package com.syrovio.genies.ui.user_guide.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.f;
import androidx.fragment.app.d;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrovio.genies.R;
import com.syrovio.genies.databinding.LanguageBaseBinding;
import com.syrovio.genies.ui.user_guide.GuideView;
import com.syrovio.genies.ui.user_guide.UserGuideActivity;
import com.syrovio.genies.util.UserSession;

import java.util.Arrays;
import java.util.List;

public class LanguageSelectionFragment extends d implements
    UserGuideActivity.GuideViewProvider {

  private LanguageBaseBinding binding;
  private GuideView listener;
  private LanguageAdapter adapter;

  public static LanguageSelectionFragment newInstance() {
    return new LanguageSelectionFragment();
  }

  @Override
  public final View a(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = f.a(inflater, R.layout.fragment_language_selection,
        container);
    return binding.b;
  }

  @Override
  public final void a(View view, Bundle bundle) {
    super.a(view, bundle);
    List<String> languages = Arrays.asList(l().getResources()
        .getStringArray(R.array.language_list));
    adapter = new LanguageAdapter(languages);
    LinearLayoutManager layoutManager = new LinearLayoutManager();
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.txtNext.setOnClickListener(view1 -> {
      if (listener != null) {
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
