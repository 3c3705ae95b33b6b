/*
 * Closes the dialog it is attached to and does nothing else; ProfileFragment hands it to
 * ViewUtils.showDataLossDialog when no user is logged in.
 */
package com.syrovio.genies.ui.collection;

import android.content.DialogInterface;

final class DataLossDismissListener implements DialogInterface.OnClickListener {
    private final ProfileFragment profileFragment;

    DataLossDismissListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
