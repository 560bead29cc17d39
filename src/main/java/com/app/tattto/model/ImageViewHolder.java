/*
 * Caches a row's ImageView for ImageAdapter and for ImageLoadListener's finished bitmap.
 */
package com.app.tattto.model;

import android.widget.ImageView;

public class ImageViewHolder {
    final ImageAdapter adapter;
    ImageView imageView;

    public ImageViewHolder(ImageAdapter adapter) {
        this.adapter = adapter;
    }
}
