package com.app.tattto;

class WorkDismissTask implements Runnable {
    final MyWorkActivity activity;

    WorkDismissTask(MyWorkActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is dismissed first and show() is called after it.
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
