/*
 * Concrete binding for ItemsBinding that also owns an included layout binding. mapBindings fills a
 * six-slot array: slot 0 is the RelativeLayout root, slot 1 is the included layout_spinner_orange
 * binding, and slots 2 to 5 are the id-tagged views. Each lifecycle call is forwarded to the
 * included binding, so invalidating, executing or checking for pending work on this binding covers
 * both.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class ItemsBindingImpl extends ItemsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the root (slot 0) contains one include, layout_spinner_orange, to be bound
        // at slot 1 from R.layout.layout_spinner_orange.
        sIncludes.setIncludes(0
                , new String[]{"layout_spinner_orange"}
                , new int[]{1}
                , new int[]{R.layout.layout_spinner_orange});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtNoOwnedItem, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This field is held only in this class, not in ItemsBinding. The setContainedBinding call
     * below makes this binding its parent, so the child's rebind requests are routed here.
     */
    private final com.syrovio.genies.databinding.ProgressOverlayBindingBase layoutSpinnerOrange;
    private long mDirtyFlags = -1L;

    public ItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.layoutSpinnerOrange = (com.syrovio.genies.databinding.ProgressOverlayBindingBase) bindings[1];
        setContainedBinding(this.layoutSpinnerOrange);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after clearing this binding's own flags.
        executeBindingsOn(layoutSpinnerOrange);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        layoutSpinnerOrange.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, pending work in the included binding counts as pending
        // here.
        if (layoutSpinnerOrange.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
