package com.app.tattto;

import com.google.android.gms.ads.AdListener;

class MyWorkInterstitialListener extends AdListener {
    final MyWorkViewActivity activity;

    MyWorkInterstitialListener(MyWorkViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call to b() runs loadInterstitialAd on the owning activity.
     */
    @Override
    public void b() {
        activity.loadInterstitialAd();
    }
}
