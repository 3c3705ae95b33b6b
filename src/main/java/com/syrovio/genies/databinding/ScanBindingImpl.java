/*
 * Concrete binding for FragmentScanBinding that maps eight slots: a FrameLayout root at 0 and
 * seven id-tagged views at 1 to 7, including a CameraView and a BorderCornerView. It passes the
 * seven views to the superclass, cast to their widget types. No expressions are bound, so the
 * dirty flags only record whether executeBindings has run since the last invalidateAll.
 */
package com.syrovio.genies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syrovio.genies.R;

public final class ScanBindingImpl extends FragmentScanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.borderView, 2);
        sViewsWithIds.put(R.id.btnQr, 3);
        sViewsWithIds.put(R.id.txtScan, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.capture, 6);
        sViewsWithIds.put(R.id.txtBtnCaptureMsg, 7);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 is one more than the highest slot in sViewsWithIds, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong slot here fails at runtime with a ClassCastException, since each cast is checked
        // only when the constructor runs.
        super(bindingComponent, root
                , (com.syrovio.genies.ui.landing_page.scan.BorderCornerView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (io.fotoapparat.view.CameraView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so this binding's monitor is not held
        // while a rebind is scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
