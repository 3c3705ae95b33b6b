package com.syrovio.genies.util;

import android.content.DialogInterface;

/**
 * Forwards every click on the dialog to the wrapped listener as a click
 * on the positive button.
 */
public final class DialogClickWrapper implements DialogInterface.OnClickListener {

    /**
     * Every click, whatever button, reaches this listener as BUTTON_POSITIVE; the original which
     * value is dropped.
     */
    final DialogInterface.OnClickListener listener;

    public DialogClickWrapper(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
