package com.syrovio.genies.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the grid is scrolled near its end, unless a page is loading or none
 * remain.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How close to the last item the grid must get before the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 4;

    private final GridLayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Example: with 40 items, the next page is asked for once position 36 or later is visible.
        // The check runs on every scroll event.
        if (!isLoading() && hasMorePages() && lastVisible >= layoutManager.getItemCount() - VISIBLE_THRESHOLD) {
            onLoadMore();
        }
    }

    /**
     * Must be true from onLoadMore until the page arrives. Otherwise each scroll event near the
     * end asks again.
     */
    public abstract boolean isLoading();

    public abstract boolean hasMorePages();

    public abstract void onLoadMore();
}
