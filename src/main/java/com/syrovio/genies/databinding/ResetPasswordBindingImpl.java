/*
 * Concrete binding for ResetPasswordBinding with one included layout. mapBindings fills six slots:
 * 0 is the ConstraintLayout root, 1 is the layout_spinner binding, and 2 to 5 are the id-tagged
 * views. Every state change is mirrored onto layoutSpinner: invalidateAll marks both dirty,
 * executeBindings clears this binding and runs the child, and hasPendingBindings is true if either
 * still has work.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class ResetPasswordBindingImpl extends ResetPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include lives under the root at slot 0 and is bound at slot 1, which is why the id
        // slots start at 2.
        sIncludes.setIncludes(0
                , new String[]{"layout_spinner"}
                , new int[]{1}
                , new int[]{R.layout.layout_spinner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtPassword, 2);
        sViewsWithIds.put(R.id.edtConfirmPassword, 3);
        sViewsWithIds.put(R.id.btnResetPassword, 4);
        sViewsWithIds.put(R.id.txtSignIn, 5);
    }

    // views
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // edtConfirmPassword comes from slot 3 and edtPassword from slot 2.
        super(bindingComponent, root
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (com.syrovio.genies.databinding.ProgressBindingBase) bindings[1]
                , (android.widget.Button) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutSpinner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only whether this value is nonzero is read, in hasPendingBindings.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child first, so it is already dirty when the rebind request is issued.
        layoutSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
