package com.syrovio.genies.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.genies.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * This Utility class is used to perform trivial tasks like show/hide
 * error,show/hide loader etc.
 */
public final class ViewUtils {

    /**
     * Shared static field, so it holds at most one dialog for the whole process.
     */
    public static com.afollestad.materialdialogs.MaterialDialog dialog;


    /**
     * Method to start an activity
     *
     * @param context of type Context which is context of the host activity
     * @param activityClass of type Class Which is Entry point to any activity.
     */
    public static void openActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }


    /**
     * Method to show a layout that is currently not visible
     *
     * @param layout is <code>Relative Layout</code> in which there are views
     *              those are being shown.
     */
    public static void showLayout(RelativeLayout layout){
        // A null layout is ignored instead of throwing.
        if( layout == null ) {
            return;
        }
        // Focus is requested only when the layout actually changes from hidden to visible.
        if(layout.getVisibility() != View.VISIBLE){
            layout.setVisibility(View.VISIBLE);
            layout.requestFocus();
        }
    }


    /**
     * The text view can show up to five lines so long messages are not cut to one.
     */
    public static void showErrorSnackbar(View view,String message){
        Snackbar snackbar = Snackbar.make(view,  message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);  //set your desired number of lines here.
        sbView.setBackgroundColor(Color.RED);

        snackbar.show();
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden layout takes no space; null is ignored.
     */
    public static void hideLayout(RelativeLayout layout){
        if( layout == null ) {
            return;
        }

        if(layout.getVisibility() != View.GONE){
            layout.setVisibility(View.GONE);
        }
    }

    public static void showSuccessSnackbar(View view,String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);  //set your desired number of lines here.

        // Uses the resource color, whereas the error variant uses the fixed Color.RED.
        sbView.setBackgroundColor(view.getContext().getResources().getColor(R.color.snack_green));

        snackbar.show();
    }

    /**
     * Shows the message in the shared dialog; its button reaches the listener as BUTTON_POSITIVE.
     */
    public static void showDataLossDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        final DialogClickWrapper clickWrapper = new DialogClickWrapper(listener);
        dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(context)
                .content(message)
                .positiveText(android.R.string.ok)
                .onPositive((shown, which) -> clickWrapper.onClick(shown, DialogInterface.BUTTON_POSITIVE))
                .show();
    }
}
