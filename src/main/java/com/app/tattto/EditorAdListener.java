/*
 * Reloads the editor's interstitial each time one is closed, so a later show has a fresh ad.
 */
package com.app.tattto;

class EditorAdListener extends com.google.android.gms.ads.AdListener {


    final EditorActivity activity;
    EditorAdListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }


}
