/*
 * Receives the crop view's result callbacks and only logs which one fired. The bitmap passed to
 * onSuccess is neither used nor kept.
 */
package com.app.tattto;

import android.graphics.Bitmap;

import com.app.tattto.util.Logger;
import com.isseiaoki.simplecropview.callback.CropCallback;

class CropCallbackAdapter implements CropCallback {
    final CropActivity activity;

    CropCallbackAdapter(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        Logger.error("CropCallback", "onSuccess");
    }

    @Override
    public void onError() {
        Logger.error("CropCallback", "onError");
    }
}
