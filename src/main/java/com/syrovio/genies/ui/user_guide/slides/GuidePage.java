package com.syrovio.genies.ui.user_guide.slides;

import android.graphics.drawable.Drawable;

/**
 * Class to keep the data for the user guide page item
 */
public final class GuidePage {

  /**
   * Fields are package-private, so GuideSlidesFragment fills them and GuidePagerAdapter reads them
   * directly.
   */
  String heading;
  String content;
  Drawable icon;
}
