/*
 * Concrete binding for SignInBinding with one included layout. mapBindings fills eleven slots: 0
 * is the ConstraintLayout root, 1 is the layout_spinner binding, and 2 to 10 are the id-tagged
 * views. The private constructor casts them in superclass parameter order. invalidateAll,
 * executeBindings and hasPendingBindings each act on this binding's flags and then on
 * layoutSpinner, so the pair behaves as one unit.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class SignInBindingImpl extends SignInBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"layout_spinner"}
            , new int[] {1}
            , new int[] {R.layout.layout_spinner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtEmail, 2);
        sViewsWithIds.put(R.id.edtPassword, 3);
        sViewsWithIds.put(R.id.btnSignIn, 4);
        sViewsWithIds.put(R.id.txtForgotPassword, 5);
        sViewsWithIds.put(R.id.imgGmail, 6);
        sViewsWithIds.put(R.id.imgFacebook, 7);
        sViewsWithIds.put(R.id.imgInstagram, 8);
        sViewsWithIds.put(R.id.llSignUp, 9);
        sViewsWithIds.put(R.id.txtSignUp, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. The three ImageViews are passed from slots 7, 6
        // and 8, matching imgFacebook, imgGmail and imgInstagram in the superclass.
        super(bindingComponent, root
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.syrovio.genies.databinding.ProgressBindingBase) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work. Without it, the spinner
        // would stay dirty and hasPendingBindings would keep returning true.
        executeBindingsOn(layoutSpinner);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        layoutSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags, so the child's locking is not
        // nested inside this one.
        if (layoutSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
