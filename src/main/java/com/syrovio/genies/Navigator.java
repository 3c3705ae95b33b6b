/*
 * Declares the screen navigation calls: go to a named route with an id, or go back.
 */
package com.syrovio.genies;

import com.syrovio.genies.apis.response.matchArt.AllArtDetails;

public interface Navigator {
    void navigate(String origin, String identifier, AllArtDetails art);

    void goBack();
}
