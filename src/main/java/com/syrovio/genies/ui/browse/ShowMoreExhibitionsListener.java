/*
 * Handles the exhibition section's show-more link. It runs the search adapter's show-more action,
 * printing any failure, then opens the exhibition list with an empty id and no argument.
 */
package com.syrovio.genies.ui.browse;

import android.view.View;

final class ShowMoreExhibitionsListener implements View.OnClickListener {
    final SearchAdapter adapter;

    ShowMoreExhibitionsListener(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.onShowMoreAction.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.navigator.navigate("exhibition_list", "", null);
    }
}
