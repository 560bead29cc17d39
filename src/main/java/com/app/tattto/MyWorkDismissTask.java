package com.app.tattto;

class MyWorkDismissTask implements Runnable {
    final MyWorkViewActivity activity;

    MyWorkDismissTask(MyWorkViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is dismissed first and show() is called after it. Both fields must be non-null.
     * Once the activity is destroyed its dialog's window is gone, so nothing runs.
     */
    @Override
    public void run() {
        if (activity.isDestroyed()) {
            return;
        }
        activity.progressDialog.dismiss();
        activity.interstitialAd.show();
    }
}
