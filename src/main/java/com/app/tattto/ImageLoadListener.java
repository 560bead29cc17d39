/*
 * When the image loader finishes, the loaded bitmap is added to the editor as a new sticker, with
 * the flag passed as true.
 */
package com.app.tattto;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final EditorActivity activity;
    ImageLoadListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.addSticker(loadedImage, true);
    }
}
