package com.syrovio.genies.ui;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * Base ViewModel class for the MVVM architecture.
 *
 */
public abstract class BasePresenter<N> extends ViewModel {

    /**
     * Weak reference to the view attached to this ViewModel.
     */
    public WeakReference<N> view;

    public final void setView(N view) {
        // Held weakly so the view model does not keep a destroyed fragment alive; readers must
        // check get() for null.
        this.view = new WeakReference<N>(view);
    }
}
