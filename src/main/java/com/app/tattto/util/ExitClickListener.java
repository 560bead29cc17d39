/*
 * Handles the No button and finishes the activity only when finishOnClick is true. A null flag
 * throws while unboxing; the exception is printed and the activity stays open.
 */
package com.app.tattto.util;

import android.app.Activity;
import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final DialogHelper owner;
    final Boolean finishOnClick;
    final Activity activity;

    ExitClickListener(DialogHelper owner, Boolean finishOnClick, Activity activity) {
        this.owner = owner;
        this.finishOnClick = finishOnClick;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (finishOnClick) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
