/*
 * Drives the four-tab bottom bar, whose views are fixed ids in the activity's layout. The
 * constructor binds the views, sets each icon from its page and registers itself as every tab's
 * click handler. A tap clears all highlights, colours the tapped tab with the selected accent and
 * then reports its index, 0 to 3, to the TabListener. The public selectTabN methods let the
 * activity highlight a tab without a tap, for example after a back press. Highlighting is colour
 * only: icons get a tint filter, labels a text colour.
 */
package com.syrovio.genies.ui.landing_page;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.syrovio.genies.R;

import java.util.List;

public final class NavBar implements View.OnClickListener {

    /**
     * Gets the zero-based index of the tapped tab, after the bar has already been recoloured.
     */
    public interface TabListener {
        void onTabSelected(int index);
    }

    private Context context;
    private AppCompatActivity activity;
    private LinearLayout barLayout1, barLayout2, barLayout3, barLayout4;
    public AppCompatImageView icon1, icon2, icon3, icon4;
    public AppCompatTextView label1, label2, label3, label4;
    private TabListener listener;
    private List<NavPage> pages;

    /**
     * context must be an AppCompatActivity whose content view already holds the bar ids. pages
     * needs at least four entries, of which only the icon is read.
     */
    public NavBar(Context context, List<NavPage> pages, TabListener listener) {

        this.context = context;
        activity = (AppCompatActivity) context;
        this.listener = listener;
        this.pages = pages;

        barLayout1 = activity.findViewById(R.id.linearLayoutBar1);
        barLayout2 = activity.findViewById(R.id.linearLayoutBar2);
        barLayout3 = activity.findViewById(R.id.linearLayoutBar3);
        barLayout4 = activity.findViewById(R.id.linearLayoutBar4);

        icon1 = activity.findViewById(R.id.imageViewBar1);
        icon2 = activity.findViewById(R.id.imageViewBar2);
        icon3 = activity.findViewById(R.id.imageViewBar3);
        icon4 = activity.findViewById(R.id.imageViewBar4);

        icon1.setImageDrawable(this.pages.get(0).icon);
        icon2.setImageDrawable(this.pages.get(1).icon);
        icon3.setImageDrawable(this.pages.get(2).icon);
        icon4.setImageDrawable(this.pages.get(3).icon);

        label1 = activity.findViewById(R.id.textViewBar1);
        label2 = activity.findViewById(R.id.textViewBar2);
        label3 = activity.findViewById(R.id.textViewBar3);
        label4 = activity.findViewById(R.id.textViewBar4);

        // setTextSize(float) uses sp units, so labels are 10 sp; every highlight call sets this
        // again.
        label1.setTextSize(10);
        label2.setTextSize(10);
        label3.setTextSize(10);
        label4.setTextSize(10);

        barLayout1.setOnClickListener(this);
        barLayout2.setOnClickListener(this);
        barLayout3.setOnClickListener(this);
        barLayout4.setOnClickListener(this);

    }

    /**
     * Puts all four icons and labels back to the unselected colour; callers that want a single
     * highlighted tab call this first.
     */
    public final void resetColors() {

        icon1.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentUnselected));
        icon2.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentUnselected));
        icon3.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentUnselected));
        icon4.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentUnselected));

        label1.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentUnselected));
        label1.setTextSize(10);
        label2.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentUnselected));
        label2.setTextSize(10);
        label3.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentUnselected));
        label3.setTextSize(10);
        label4.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentUnselected));
        label4.setTextSize(10);

    }

    /**
     * Highlights only tab 1 and leaves the others as they are; selectTab2 to selectTab4 do the
     * same for their tabs.
     */
    public final void selectTab1() {

        icon1.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
        label1.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
        label1.setTextSize(10);

    }


    public final void selectTab2() {

        icon2.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
        label2.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
        label2.setTextSize(10);

    }

    public final void selectTab3() {

        icon3.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
        label3.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
        label3.setTextSize(10);

    }

    public final void selectTab4() {
        icon4.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
        label4.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
        label4.setTextSize(10);

    }

    @Override
    public final void onClick(View view) {

        // Clearing first means exactly one tab ends highlighted after a tap.
        this.resetColors();

        if (view.getId() == R.id.linearLayoutBar1) {

            icon1.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
            label1.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
            label1.setTextSize(10);
        } else if (view.getId() == R.id.linearLayoutBar2) {

            icon2.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
            label2.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
            label2.setTextSize(10);
        } else if (view.getId() == R.id.linearLayoutBar3) {

            icon3.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
            label3.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
            label3.setTextSize(10);

        } else if (view.getId() == R.id.linearLayoutBar4) {

            icon4.setColorFilter(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
            label4.setTextColor(ContextCompat.getColor(context, R.color.colorNavAccentSelected));
            label4.setTextSize(10);

        }


        // The listener is told only after recolouring, so the bar already shows the tab the
        // activity is about to load.
        if (view.getId() == R.id.linearLayoutBar1) {
            listener.onTabSelected(0);
        } else if (view.getId() == R.id.linearLayoutBar2) {
            listener.onTabSelected(1);
        } else if (view.getId() == R.id.linearLayoutBar3) {
            listener.onTabSelected(2);
        } else if (view.getId() == R.id.linearLayoutBar4) {
            listener.onTabSelected(3);
        }

    }

}
