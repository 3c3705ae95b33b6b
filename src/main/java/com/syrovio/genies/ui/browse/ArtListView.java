/*
 * Callbacks through which the presenter hands a loaded page or an error message to the art list
 * screen.
 */
package com.syrovio.genies.ui.browse;

import com.syrovio.genies.apis.response.arts.ArtListResponse;

public interface ArtListView {
    void showArts(ArtListResponse response);

    void showError(String errorMessage);
}
