/*
 * Cuts a long Spanned text to trimLength characters and appends a clickable label that toggles
 * between the cut and the full form. applyTo leaves short texts untouched; for longer ones it
 * turns on link handling and calls show. show rebuilds the text on each call, with a ClickableSpan
 * whose click calls show again in the opposite state. Settings come from ExpandableTextBuilder:
 * withDefaults fills them, and build keeps a reference to the builder, so later changes to its
 * public fields reach later toggles.
 */
package com.syrovio.genies.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrovio.genies.R;

/**
 * Shows a long text cut to its first characters, followed by a tappable read-more label that shows
 * the whole text with a read-less label that cuts it again. Short texts are shown as they are.
 */
public final class ExpandableText {
    /**
     * Read on every show call, so the builder's current values apply to each toggle.
     */
    private final ExpandableTextBuilder builder;

    private ExpandableText(ExpandableTextBuilder builder) {
        this.builder = builder;
    }

    public void applyTo(TextView textView, Spanned text) {
        // A text of exactly trimLength characters is also shown whole with no label, for example
        // 150 characters with the default trim.
        if (text.length() <= builder.trimLength) {
            textView.setText(text);
            return;
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the label would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        show(textView, text, false);
    }

    private void show(final TextView textView, final Spanned text, final boolean expanded) {
        // The transition animates the parent's layout as lines are added or removed; a TextView
        // whose parent is not a ViewGroup is updated without animation.
        if (builder.expandAnimated && textView.getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) textView.getParent());
        }
        // Collapsed shows the first trimLength characters, then "... " and the read-more label.
        // Expanded shows the whole text, a space and the read-less label. With a trim of 150, the
        // collapsed text is 154 characters before the label.
        SpannableStringBuilder shown = new SpannableStringBuilder(expanded ? text : text.subSequence(0, builder.trimLength));
        shown.append(expanded ? " " : "... ");
        // The span runs from labelStart to the end, so only the label is clickable.
        int labelStart = shown.length();
        shown.append(expanded ? builder.readLessLabel : builder.readMoreLabel);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // text always holds the full original, so each click can rebuild either state from
                // it with a new span.
                show(textView, text, !expanded);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Colour and underline are applied on each draw, replacing the default link look.
                paint.setColor(builder.labelColor);
                paint.setUnderlineText(builder.labelUnderlined);
            }
        }, labelStart, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(shown);
    }

    /**
     * Settings of an ExpandableText; the public fields may be changed between withDefaults() and
     * build().
     */
    public static final class ExpandableTextBuilder {
        private final Context context;
        public String readMoreLabel;
        public String readLessLabel;
        public boolean labelUnderlined;
        public boolean expandAnimated;
        /**
         * Set only by withDefaults. Without it, trimLength stays 0, and any non-empty text is cut
         * to "... " and the label.
         */
        int trimLength;
        int labelColor;

        public ExpandableTextBuilder(Context context) {
            this.context = context;
        }

        /**
         * The labels and colour are read from the app's resources through the context, so this
         * must run before build unless every field is set by hand.
         */
        public ExpandableTextBuilder withDefaults() {
            readMoreLabel = context.getString(R.string.read_more);
            readLessLabel = context.getString(R.string.read_less);
            labelUnderlined = true;
            expandAnimated = false;
            trimLength = 150;
            labelColor = ContextCompat.getColor(context, R.color.blue_read_more);
            return this;
        }

        public ExpandableText build() {
            return new ExpandableText(this);
        }
    }
}
