/*
 * Banner callback for the My Work screen; the other callbacks keep AdListener's empty defaults, so
 * a failed load leaves adLayout as it is.
 */
package com.app.tattto;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdLoaded() does anything: it makes adLayout visible.
 */
class WorkBannerListener extends AdListener {
    final MyWorkActivity activity;
    final LinearLayout adLayout;

    WorkBannerListener(MyWorkActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        adLayout = linearLayout;
    }

    @Override
    public void onAdLoaded() {
        adLayout.setVisibility(View.VISIBLE);
    }
}
