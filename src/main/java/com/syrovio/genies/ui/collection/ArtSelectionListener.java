/*
 * Callback that receives the id of an art item the user picked.
 */
package com.syrovio.genies.ui.collection;

public interface ArtSelectionListener {
    void onArtSelected(String artId);
}
