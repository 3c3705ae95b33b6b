/*
 * Runnable that moves focus to a dialog's text input and asks the input method to show the soft
 * keyboard for it. It reaches that system service through the builder's context.
 */
package com.afollestad.materialdialogs.a;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

public final class FocusInputRunnable implements Runnable {

    final MaterialDialog dialog;
    final MaterialDialog.Builder builder;

    public FocusInputRunnable(MaterialDialog dialog, MaterialDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public final void run() {
        dialog.getInputEditText().requestFocus();
        final InputMethodManager imm = (InputMethodManager) builder.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null. In that case focus still moves, but no keyboard is
        // requested.
        if (imm != null) {
            imm.showSoftInput(this.dialog.getInputEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
