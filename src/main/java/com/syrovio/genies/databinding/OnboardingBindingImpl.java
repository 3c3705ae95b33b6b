/*
 * Concrete binding for OnboardingBinding that finds seven views and passes six of them, cast to
 * their widget types, to the superclass. Slot 0, the RelativeLayout root, is kept here as
 * mboundView0. No expressions are bound, so executeBindings only resets the dirty flags, and
 * invalidateAll only sets them and requests a rebind.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class OnboardingBindingImpl extends OnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The superclass arguments are not in slot order. The superclass receives slot 5 first,
        // then slots 1, 3, 2, 6 and 4, so any change here must be matched in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBottom, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.llCircleIndicator, 3);
        sViewsWithIds.put(R.id.txtSkip, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.txtNextDone, 6);
    }
    // views
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 covers the root at slot 0 plus the six id slots 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (me.relex.circleindicator.CircleIndicator) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the root tag is set, so the new binding starts with pending bindings
        // and a rebind already requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
