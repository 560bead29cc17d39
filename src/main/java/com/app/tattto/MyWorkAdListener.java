package com.app.tattto;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdLoaded() does anything: it makes adLayout visible. A failed load and the other callbacks leave
 * the layout as it is.
 */
class MyWorkAdListener extends AdListener {
    final MyWorkViewActivity activity;
    final LinearLayout adLayout;

    MyWorkAdListener(MyWorkViewActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        adLayout = linearLayout;
    }

    @Override
    public void onAdLoaded() {
        adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }
}
