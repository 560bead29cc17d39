package com.app.tattto;

class TextDismissTask implements Runnable {
    final TextActivity activity;

    TextDismissTask(TextActivity activity) {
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
