/*
 * A clickable span that draws its text in one fixed colour with underlining switched off. Its
 * onClick is empty, so the span styles link text but does nothing on a tap.
 */
package com.syrovio.genies.ui.landing_page.scan.art_details;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class LinkSpan extends ClickableSpan {
    private boolean underlined = false;
    public LinkSpan() {
        this.underlined = false;
    }
    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(this.underlined);
        ds.setColor(Color.parseColor("#4f5aec"));
    }
}
