/*
 * Holds one tab's title, icon and fragment; the icon is package-visible so NavBar can read it.
 */
package com.syrovio.genies.ui.landing_page;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

public final class NavPage {

    Drawable icon;
    private String title;
    private Fragment fragment;

    public NavPage(String title, Drawable icon, Fragment fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }
}
