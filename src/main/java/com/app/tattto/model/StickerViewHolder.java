/*
 * Caches a row's ImageView, stored as the view tag by StickerAdapter.
 */
package com.app.tattto.model;

import android.widget.ImageView;

public class StickerViewHolder {
    final StickerAdapter adapter;
    ImageView imageView;

    public StickerViewHolder(StickerAdapter adapter) {
        this.adapter = adapter;
    }
}
