/*
 * Builds one page view per GuidePage for a ViewPager. Each page gets its heading, icon and text,
 * and the agree note appears only on the page whose heading matches heading_3. The root view
 * returned for a page is also its key, and destroyItem removes that same view.
 */
package com.syrovio.genies.ui.user_guide.slides;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.syrovio.genies.R;
import com.syrovio.genies.databinding.GuideBindingBase;

import java.util.List;

/**
 * Adapter for the ViewPager to display the user guide pages
 */
public final class GuidePagerAdapter extends PagerAdapter {

  private List<GuidePage> pages;

  public GuidePagerAdapter(List<GuidePage> pages) {
    this.pages = pages;
  }

  @Override
  public final int getCount() {
    return pages.size();
  }

  @Override
  public final boolean isViewFromObject(View view, Object o) {
    // instantiateItem returns the page's root view as its key, so a page matches its key only when
    // both are the same view.
    return view.equals(o);
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    Context context = container.getContext();
    // Inflated with no parent and then added to the container by hand.
    GuideBindingBase binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.user_guide_item, null, false);

    container.addView(binding.getRoot());

    GuidePage page = pages.get(position);
    binding.titleText.setText(page.heading);
    binding.imageView.setImageDrawable(page.icon);
    binding.guideText.setText(page.content);

    // The note is shown only on the third page
    if (context.getResources().getString(R.string.heading_3)
        .equalsIgnoreCase(page.heading)) {
      // The check goes by heading text, ignoring case, not by position. Any page whose heading
      // equals heading_3 shows the note.
      binding.agreeText.setVisibility(View.VISIBLE);
    }
    else {
      // GONE also frees the note's space on the other pages.
      binding.agreeText.setVisibility(View.GONE);
    }

    return binding.getRoot();
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    // The object here is the root view returned by instantiateItem.
    container.removeView((View) object);
  }
}
