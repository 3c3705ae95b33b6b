package com.syrovio.genies.features.discover.gallery;

import com.syrovio.genies.Navigator;
import com.syrovio.genies.ui.landing_page.scan.artist.ArtistDetailsFragment;

/**
 * The artist page opened from a gallery, which knows the artist only by its id.
 */
public class GalleryArtistFragment extends ArtistDetailsFragment {

    /**
     * The id is passed unchanged; no behaviour is added.
     */
    public GalleryArtistFragment(Navigator navigator, String id) {
        super(navigator, id);
    }
}
