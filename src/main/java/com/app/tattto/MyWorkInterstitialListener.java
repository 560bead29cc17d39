package com.app.tattto;

import com.google.android.gms.ads.AdListener;

class MyWorkInterstitialListener extends AdListener {
    final MyWorkViewActivity activity;

    MyWorkInterstitialListener(MyWorkViewActivity activity) {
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
