/*
 * Callbacks the art details presenter uses to show details, counts, a favourited state, or a load
 * error with its cause flag.
 */
package com.syrovio.genies.ui.landing_page.scan.art_details;

import com.syrovio.genies.apis.response.art_action.ArtDetailCount;
import com.syrovio.genies.apis.response.matchArt.MatchArtInfo;

public interface ArtDetailsView {
    void showArtDetails(MatchArtInfo data);

    void showArtCount(ArtDetailCount data);

    void showFavorited();

    void showLoadError(boolean connectionError);
}
