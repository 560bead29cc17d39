package com.app.tattto;

class DismissRunnable implements Runnable {


    final EditorActivity activity;
    DismissRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            return;
        }
        // The progress dialog is closed before interstitialAd.show() is called.
        activity.progressDialog.dismiss();
        activity.interstitialAd.show();
    }
}
