/*
 * Closes the dialog whose button was clicked and does nothing else; ProfileFragment attaches it as
 * the cancel button of its notification dialog.
 */
package com.syrovio.genies.ui.collection;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {
    private final ProfileFragment profileFragment;

    CancelDismissListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        dialogInterface.dismiss();
    }
}
