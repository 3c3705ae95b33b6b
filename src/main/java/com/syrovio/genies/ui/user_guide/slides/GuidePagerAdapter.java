package com.syrovio.genies.ui.user_guide.slides;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.f;

import com.syrovio.genies.R;
import com.syrovio.genies.databinding.GuideBindingBase;

import java.util.List;

/**
 * Adapter for the ViewPager to display the user guide pages
 */
public final class GuidePagerAdapter extends androidx.viewpager.widget.a_2 {

  private List<GuidePage> pages;

  public GuidePagerAdapter(List<GuidePage> pages) {
    this.pages = pages;
  }

  @Override
  public final int c() {
    return pages.size();
  }

  @Override
  public final boolean a(View view, Object o) {
    return view.equals(o);
  }

  @Override
  public final Object a(ViewGroup container, int position) {
    Context context = container.getContext();
    GuideBindingBase binding = f.a(
        LayoutInflater.from(context), R.layout.user_guide_item, null);

    container.addView(binding.b);

    GuidePage page = pages.get(position);
    binding.headingText.setText(page.heading);
    binding.iconImage.setImageDrawable(page.icon);
    binding.contentText.setText(page.content);

    // The note is shown only on the third page
    if (context.getResources().getString(R.string.heading_3)
        .equalsIgnoreCase(page.heading)) {
      binding.noteText.setVisibility(View.VISIBLE);
    }
    else {
      binding.noteText.setVisibility(View.GONE);
    }

    return binding.b;
  }

  @Override
  public final void a(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
