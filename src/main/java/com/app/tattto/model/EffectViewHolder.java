/*
 * Caches a row's ImageView, stored as the view tag by EffectAdapter.
 */
package com.app.tattto.model;

import android.widget.ImageView;

public class EffectViewHolder {
    final EffectAdapter adapter;
    ImageView imageView;

    public EffectViewHolder(EffectAdapter adapter) {
        this.adapter = adapter;
    }
}
