/*
 * Runs a three-page onboarding slider and forwards the user's choices to a GuideView.
 * onViewCreated builds the pages, attaches the pager adapter and the dot indicator, and records
 * the guide as seen. onPageSelected keeps the lastPage flag and the button labels in step with the
 * current page. The Next button reads lastPage to decide whether to move on a page or to finish,
 * while Skip ends the guide at once. Both buttons do nothing until setGuideView supplies a
 * listener.
 */
package com.syrovio.genies.ui.user_guide.slides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.syrovio.genies.App;
import com.syrovio.genies.R;
import com.syrovio.genies.databinding.OnboardingBinding;
import com.syrovio.genies.ui.BaseFragment;
import com.syrovio.genies.ui.user_guide.GuideView;
import com.syrovio.genies.ui.user_guide.UserGuideActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideSlidesFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
    UserGuideActivity.GuideViewProvider {

  List<GuidePage> slides;
  private GuideView listener;
  /**
   * Written only in onPageSelected and false until then. It tells Next whether to finish or to
   * move on.
   */
  private boolean lastPage;
  private OnboardingBinding binding;


  public static GuideSlidesFragment newInstance() {
    return new GuideSlidesFragment();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_guide, container, false);

    // On page 0, Next moves to page 1. Once lastPage is set, Next calls onNext instead.
    binding.nextButton.setOnClickListener(view -> {
      if (listener != null) {
        if (lastPage) {
          listener.onNext();
        }
        else {
          binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        }
      }
    });
    binding.skipButton.setOnClickListener(view -> {
      if (listener != null) {
        listener.onDone();
      }
    });
    return binding.getRoot();
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // The order fixes heading_3 on the third page, where GuidePagerAdapter shows the agree note.
    slides = new ArrayList<>();
    GuidePage page = new GuidePage();
    page.heading = getString(R.string.heading_1);
    page.content = getString(R.string.content_1);
    page.icon = requireContext().getResources().getDrawable(R.drawable.scan);
    slides.add(page);

    page = new GuidePage();
    page.heading = getString(R.string.heading_2);
    page.content = getString(R.string.content_2);
    page.icon = requireContext().getResources().getDrawable(R.drawable.like_fill);
    slides.add(page);

    page = new GuidePage();
    page.heading = getString(R.string.heading_3);
    page.content = getString(R.string.content_3);
    page.icon = requireContext().getResources().getDrawable(R.drawable.share_icon);
    slides.add(page);

    binding.viewPager.setAdapter(new GuidePagerAdapter(slides));
    binding.viewPager.addOnPageChangeListener(this);
    // Bound after the adapter is set, so the indicator can find the page count.
    binding.pageIndicator.setViewPager(binding.viewPager);

    // The seen flag is stored as soon as the slides are shown, even if the user never reaches the
    // end. apply() writes it in the background.
    App.getPreferences().edit().putBoolean("user_guide_seen_status", true).apply();
  }

  @Override
  public final void setGuideView(GuideView listener) {
    this.listener = listener;
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public final void onPageScrollStateChanged(int state) {

  }

  @Override
  public final void onPageSelected(int i) {
    // With three slides, selecting index 2 hides Skip, labels the button done and sets lastPage.
    // Swiping back to an earlier page undoes all three.
    if (i == slides.size() - 1) {
      // INVISIBLE keeps Skip's space, so the Next button does not shift.
      binding.skipButton.setVisibility(View.INVISIBLE);
      binding.nextButton.setText(requireContext().getResources().getString(R.string.done));
      lastPage = true;
    }
    else {
      binding.skipButton.setVisibility(View.VISIBLE);
      binding.nextButton.setText(requireContext().getResources().getString(R.string.next));
      lastPage = false;
    }
  }
}
