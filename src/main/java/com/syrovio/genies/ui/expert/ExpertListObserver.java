package com.syrovio.genies.ui.expert;

import com.syrovio.genies.apis.GenericRetrofitErrorHandler;
import com.syrovio.genies.apis.response.expert_response.ExpertListResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes the loaded experts to the view of the ViewModel, if it is still there.
 */
final class ExpertListObserver implements SingleObserver {
    /**
     * Failures in the request go to the ViewModel's error callbacks, which show them on the view.
     */
    final ExpertViewModel viewModel;

    ExpertListObserver(ExpertViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {}

    @Override
    public final void onSuccess(Object result) {
        ExpertListResponse response = (ExpertListResponse) result;
        // Skips delivery when the fragment has been collected.
        if (viewModel.view.get() != null) {
            viewModel.view.get().showExperts(response.getExperts());
        }
    }

    @Override
    public final void onError(Throwable e) {
        new GenericRetrofitErrorHandler(viewModel).handle(e);
    }
}
