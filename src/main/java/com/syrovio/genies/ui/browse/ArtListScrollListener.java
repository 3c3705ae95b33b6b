package com.syrovio.genies.ui.browse;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syrovio.genies.util.EndlessScrollListener;

/**
 * Hooks the fragment's paging state into the shared endless-scroll logic.
 */
final class ArtListScrollListener extends EndlessScrollListener {
    final ArtListFragment fragment;

    ArtListScrollListener(ArtListFragment f, GridLayoutManager layoutManager) {
        super(layoutManager);
        fragment = f;
    }

    @Override
    public boolean isLoading() {
        return fragment.loading;
    }

    @Override
    public boolean hasMorePages() {
        // currentPage is the next page to request, so pages remain while it is at most totalPages.
        return fragment.currentPage <= fragment.totalPages;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
