/*
 * Carries the requested switch state and the row position of one privacy update to the view. On
 * success onPrivacyToggled confirms them; on failure the throwable's message goes to showError,
 * which redraws the rows from the unchanged model.
 */
package com.syrovio.genies.ui.privacy;

import com.syrovio.genies.apis.response.privacy_response.PrivacyStatusUpdateResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Reports the result of a privacy status update to the view.
 */
final class PrivacyStatusObserver implements SingleObserver<PrivacyStatusUpdateResponse> {
    final PrivacyViewModel viewModel;
    /**
     * The state the user chose; the model stores it only on success.
     */
    final boolean status;
    final int position;

    PrivacyStatusObserver(PrivacyViewModel viewModel, boolean status, int position) {
        this.viewModel = viewModel;
        this.status = status;
        this.position = position;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {}

    @Override
    public final void onSuccess(PrivacyStatusUpdateResponse result) {
        if (viewModel.view.get() != null) {
            viewModel.view.get().onPrivacyToggled(status, position);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (viewModel.view.get() != null) {
            viewModel.view.get().showError(e.getMessage());
        }
    }
}
