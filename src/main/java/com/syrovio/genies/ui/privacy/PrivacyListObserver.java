/*
 * Delivers the privacy list response to the view still attached to the ViewModel, and hands
 * failures to the ViewModel's shared error handler, whose callbacks report them through
 * showFatalError.
 */
package com.syrovio.genies.ui.privacy;

import com.syrovio.genies.apis.response.privacy_response.PrivacyListResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes the loaded privacy settings to the view, errors go to the error handler.
 */
final class PrivacyListObserver implements SingleObserver {
    final PrivacyViewModel viewModel;

    PrivacyListObserver(PrivacyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {}

    @Override
    public final void onSuccess(Object result) {
        PrivacyListResponse response = (PrivacyListResponse) result;
        // The result is dropped if the view has already been garbage collected.
        if (viewModel.view.get() != null) {
            viewModel.view.get().showPrivacies(response.getPrivacyData());
        }
    }

    @Override
    public final void onError(Throwable e) {
        viewModel.errorHandler.handle(e);
    }
}
