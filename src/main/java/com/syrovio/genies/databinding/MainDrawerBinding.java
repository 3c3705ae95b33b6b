/*
 * Base binding exposing a DrawerLayout, a NavigationView and an included MainBindingBase binding.
 * The local field count of 1 and the setContainedBinding call make this binding the parent of
 * profileContent, so rebind requests from the included binding are routed through this one.
 */
package com.syrovio.genies.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding extends ViewDataBinding {

    public final MainBindingBase profileContent;

    public final DrawerLayout drawerLayout;

    public final NavigationView navView;

    protected MainDrawerBinding(Object _bindingComponent, View _root,
                                MainBindingBase profileContent, DrawerLayout drawerLayout, NavigationView navView) {
        super(_bindingComponent, _root, 1);
        this.profileContent = profileContent;
        setContainedBinding(this.profileContent);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
