/*
 * Concrete binding whose root is itself the DrawerLayout, so there is no separate mboundView0
 * field. mapBindings fills three slots: 0 is the DrawerLayout root, 1 is the included
 * profile_content binding, and 2 is the view with id nav_view. Invalidation, execution and the
 * pending check are each passed on to profileContent.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class MainDrawerBindingImpl extends MainDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the root at slot 0 and is bound at slot 1 from
        // R.layout.profile_content.
        sIncludes.setIncludes(0, new String[]{"profile_content"}, new int[]{1}, new int[]{R.layout.profile_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }
    private long mDirtyFlags = -1L;

    public MainDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.syrovio.genies.databinding.MainBindingBase) bindings[1]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.google.android.material.navigation.NavigationView) bindings[2]
                );
        // The root's tag is cleared through the drawerLayout field because bindings[0] is both the
        // root and that field.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(profileContent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value works here, because only hasPendingBindings reads the flags and it
            // checks only for nonzero.
            mDirtyFlags = 0x2L;
        }
        profileContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
