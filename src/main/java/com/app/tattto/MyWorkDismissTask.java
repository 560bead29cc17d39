package com.app.tattto;

class MyWorkDismissTask implements Runnable {
    final MyWorkViewActivity activity;

    MyWorkDismissTask(MyWorkViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is dismissed first and show() is called after it. Both fields must be non-null.
     */
    @Override
    public void run() {
        activity.progressDialog2.dismiss();
        activity.interstitialAd.show();
    }
}
