/*
 * Shows the idea screen's ad container once its ad has loaded. The layout keeps its earlier
 * visibility until then, and close, failure and open events are ignored.
 */
package com.app.tattto;

import android.view.View;
import android.widget.LinearLayout;

class IdeaAdListener extends com.google.android.gms.ads.AdListener {

    final MyIdeaActivity activity;
    final LinearLayout layout;

    IdeaAdListener(MyIdeaActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }
}
