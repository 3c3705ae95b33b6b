package com.afollestad.materialdialogs.a;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.d;

public final class FocusInputRunnable implements Runnable {

    final d dialog;
    final d.a_2 builder;

    public FocusInputRunnable(d dialog, d.a_2 builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public final void run() {
        dialog.d_3.requestFocus();
        final InputMethodManager imm = (InputMethodManager) builder.a()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this.dialog.d_3, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
