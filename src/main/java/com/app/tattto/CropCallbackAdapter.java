package com.app.tattto;

import android.graphics.Bitmap;

import com.app.tattto.util.Logger;
import com.isseiaoki.simplecropview.b.b_2;

/**
 * Both callbacks only write a log line at error level and change nothing else.
 */
class CropCallbackAdapter implements b_2 {
    final CropActivity activity;

    CropCallbackAdapter(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap bitmap) {
        Logger.error("CropCallback", "onSuccess");
    }

    @Override
    public void a() {
        Logger.error("CropCallback", "onError");
    }
}
