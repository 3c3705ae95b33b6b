package com.syrovio.genies.ui.privacy;

import com.syrovio.genies.apis.response.privacy_response.PrivacyListResponse;

import io.b.m;

/**
 * Passes the loaded privacy settings to the view, errors go to the error handler.
 */
final class PrivacyListObserver implements m {
    final PrivacyViewModel viewModel;

    PrivacyListObserver(PrivacyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(io.b.b.b_2 disposable) {}

    @Override
    public final void a(Object result) {
        PrivacyListResponse response = (PrivacyListResponse) result;
        if (viewModel.view.get() != null) {
            viewModel.view.get().showPrivacies(response.getPrivacyData());
        }
    }

    @Override
    public final void a(Throwable e) {
        // Failures go through the error handler, ending in showFatalError.
        viewModel.errorHandler.handle(e);
    }
}
