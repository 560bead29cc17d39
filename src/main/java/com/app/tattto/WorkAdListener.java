package com.app.tattto;

import com.google.android.gms.ads.AdListener;

class WorkAdListener extends AdListener {
    final MyWorkActivity activity;

    WorkAdListener(MyWorkActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call to onAdClosed() runs loadInterstitialAd on the owning activity.
     */
    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
