package com.app.tattto;

import com.google.android.gms.ads.AdListener;

class StickerInterstitialListener extends AdListener {
    final StickerListActivity activity;

    StickerInterstitialListener(StickerListActivity activity) {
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
