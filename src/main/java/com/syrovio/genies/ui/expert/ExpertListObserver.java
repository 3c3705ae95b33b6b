package com.syrovio.genies.ui.expert;

import com.syrovio.genies.apis.response.expert_response.ExpertListResponse;

import io.b.m;

/**
 * Passes the loaded experts to the view of the ViewModel, if it is still there.
 */
final class ExpertListObserver implements m {
    /**
     * Failures in the request are ignored here, so the spinner and empty text stay as they were.
     */
    final ExpertViewModel viewModel;

    ExpertListObserver(ExpertViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(io.b.b.b_2 disposable) {}

    @Override
    public final void a(Object result) {
        ExpertListResponse response = (ExpertListResponse) result;
        // Skips delivery when the fragment has been collected.
        if (viewModel.view.get() != null) {
            viewModel.view.get().showExperts(response.getExperts());
        }
    }

    @Override
    public final void a(Throwable e) {}
}
