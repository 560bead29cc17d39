/*
 * When run, it starts DashboardActivity and then finishes the splash activity, which removes the
 * splash screen from the back stack.
 */
package com.app.tattto;

import android.content.Intent;

class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity.getActivity(), DashboardActivity.class));
        activity.finish();
    }
}
