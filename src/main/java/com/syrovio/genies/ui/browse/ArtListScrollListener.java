/*
 * Connects the endless-scroll base class to ArtListFragment. It reads the fragment's
 * package-visible paging fields and calls its loadNextPage.
 */
package com.syrovio.genies.ui.browse;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syrovio.genies.util.EndlessScrollListener;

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
        // Before the first response totalPages is 0, so 1 <= 0 is false and no more pages are
        // asked for.
        return fragment.currentPage <= fragment.totalPages;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
