package com.syrovio.genies.ui.collection.details;

import com.syrovio.genies.Navigator;
import com.syrovio.genies.ui.landing_page.scan.art_details.ArtDetailsFragment;

/**
 * The art-details screen opened from the profile's collections, which know the art only by its id.
 */
public class ProfileArtDetailsFragment extends ArtDetailsFragment {

    /**
     * Only the id is passed on, so the parent shows its progress layout and loads the art itself
     * before anything is drawn.
     */
    public ProfileArtDetailsFragment(Navigator navigator, String id) {
        super(navigator, id);
    }
}
