package com.syrovio.genies.ui.collection.details;

import com.syrovio.genies.Navigator;
import com.syrovio.genies.ui.landing_page.scan.artist.ArtistDetailsFragment;

/**
 * The artist page opened from the profile's collections, which know the artist only by its id.
 */
public class ProfileArtistFragment extends ArtistDetailsFragment {

    /**
     * Only the id is passed on; the parent requests the artist and the artist's works by that id.
     */
    public ProfileArtistFragment(Navigator navigator, String id) {
        super(navigator, id);
    }
}
