package com.app.tattto;

class CropDismissTask implements Runnable {
    final CropActivity activity;

    CropDismissTask(CropActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is dismissed first and b() is called after it. Both fields must be non-null.
     */
    @Override
    public void run() {
        activity.progressDialog.dismiss();
        activity.interstitialAd.b();
    }
}
