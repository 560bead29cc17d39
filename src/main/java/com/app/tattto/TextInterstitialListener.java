package com.app.tattto;

import com.google.android.gms.ads.AdListener;

class TextInterstitialListener extends AdListener {
    final TextActivity activity;

    TextInterstitialListener(TextActivity activity) {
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
