/*
 * Handles the Yes button by passing the activity's own package name to ImageUtils.openPlayStore.
 * The owner field is stored but never read.
 */
package com.app.tattto.util;

import android.app.Activity;
import android.content.DialogInterface;

class RateClickListener implements DialogInterface.OnClickListener {
    final DialogHelper owner;
    final Activity activity;

    RateClickListener(DialogHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageUtils.openPlayStore(activity, activity.getPackageName());
    }
}
