/*
 * Load callback for ImageAdapter rows. Once Universal Image Loader finishes, it puts the bitmap
 * into the image view held by the row's ImageViewHolder, not into the view argument.
 */
package com.app.tattto.model;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ImageAdapter adapter;
    final ImageViewHolder holder;

    ImageLoadListener(ImageAdapter adapter, ImageViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.imageView.setImageBitmap(loadedImage);
    }
}
