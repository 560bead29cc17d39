package com.app.tattto;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener extends com.b.a.b.f.c_2 {

    final EditorActivity activity;
    ImageLoadListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // Each loaded bitmap becomes a new sticker. The URI and view are ignored.
        activity.addSticker(loadedImage, true);
    }
}
