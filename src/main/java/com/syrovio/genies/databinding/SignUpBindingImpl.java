/*
 * Concrete binding for SignUpBinding with one included layout. The public constructor maps the
 * root into eleven slots: 0 for the ConstraintLayout root, 1 for the layout_spinner binding and 2
 * to 10 for the id-tagged views. The private constructor casts each slot into a superclass field.
 * All three lifecycle methods act on this binding and then on layoutSpinner.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class SignUpBindingImpl extends SignUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root at slot 0 holds one include, bound at slot 1 from R.layout.layout_spinner.
        sIncludes.setIncludes(0,
                new String[]{"layout_spinner"},
                new int[]{1},
                new int[]{R.layout.layout_spinner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llParent, 2);
        sViewsWithIds.put(R.id.edtFullName, 3);
        sViewsWithIds.put(R.id.edtEmail, 4);
        sViewsWithIds.put(R.id.edtPassword, 5);
        sViewsWithIds.put(R.id.edtMobileNumber, 6);
        sViewsWithIds.put(R.id.txtPrivacyStmt, 7);
        sViewsWithIds.put(R.id.notificationSwitch, 8);
        sViewsWithIds.put(R.id.btnSignUp, 9);
        sViewsWithIds.put(R.id.txtSignIn, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, edtEmail is slot 4 but
        // edtFullName is slot 3, and btnSignUp comes first though it is slot 9.
        super(bindingComponent, root
                , (android.widget.Button) bindings[9]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (com.syrovio.genies.databinding.ProgressBindingBase) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.Switch) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root view.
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
            // A nonzero value marks this binding as needing a rebind; the exact bit is not read by
            // the shown code.
            mDirtyFlags = 0x2L;
        }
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
