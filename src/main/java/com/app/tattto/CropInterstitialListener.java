package com.app.tattto;

import com.google.android.gms.ads.AdListener;

class CropInterstitialListener extends AdListener {
    final CropActivity activity;

    CropInterstitialListener(CropActivity activity) {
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
