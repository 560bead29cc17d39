/*
 * Shows a two-button confirmation dialog themed for the running Android version. Yes goes to
 * RateClickListener, which passes this app's package name to ImageUtils.openPlayStore. No goes to
 * ExitClickListener, which finishes the activity only when finishOnClick is true.
 */
package com.app.tattto.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ContextThemeWrapper;

public class DialogHelper {
    public void showDialog(final Activity activity, String title,
                           String message, Boolean finishOnClick) {
        try {
            ContextThemeWrapper cw = null;
            // The Holo dialog theme exists from Honeycomb on, so older systems fall back to the
            // plain light theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                cw = new ContextThemeWrapper(activity,
                        android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            } else {
                cw = new ContextThemeWrapper(activity,
                        android.R.style.Theme_Light_NoTitleBar);
            }

            AlertDialog alertDialog = new AlertDialog.Builder(cw).create();
            // A null or whitespace-only title leaves the dialog without a title.
            if (title != null && title.trim().length() > 0) {
                alertDialog.setTitle(title);
            }
            alertDialog.setMessage(message);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                    "Yes", new RateClickListener(
                            this, activity));
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    "No", new ExitClickListener(this, finishOnClick, activity));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
