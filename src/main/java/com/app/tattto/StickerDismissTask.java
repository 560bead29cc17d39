package com.app.tattto;

class StickerDismissTask implements Runnable {
    final StickerListActivity activity;

    StickerDismissTask(StickerListActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is dismissed first and show() is called after it. Both fields must be non-null.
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
