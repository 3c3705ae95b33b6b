package com.syrovio.genies.features.discover.gallery;

import com.syrovio.genies.Navigator;
import com.syrovio.genies.apis.response.art_action.ArtDetailCount;
import com.syrovio.genies.ui.landing_page.scan.art_details.ArtDetailsFragment;

/**
 * The art opened from a search strip: the art details screen, loaded by the art's id. On back,
 * LandingActivity hands its artDetails to the search screen, so new counts are kept in them.
 */
public class GalleryArtFragment extends ArtDetailsFragment {

    public GalleryArtFragment(Navigator navigator, String id) {
        super(navigator, id);
    }

    @Override
    public void showArtCount(ArtDetailCount data) {
        // Super runs first so the screen shows the counts; they are then copied into artDetails,
        // which is handed back on return.
        super.showArtCount(data);
        artDetails.favoriteCount = data.getData().getFavoriteCount();
        artDetails.shareCount = data.getData().getShareCount();
    }
}
