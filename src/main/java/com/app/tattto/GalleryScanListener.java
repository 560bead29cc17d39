/*
 * Callback for a media scan of a saved file. On completion it only logs a message and ignores the
 * scanned path, the returned URI and the stored application.
 */
package com.app.tattto;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.app.tattto.util.Logger;

class GalleryScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final MyApplication application;
    GalleryScanListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Logger.error("", "Gallery Refreshed Successfully");
    }
}
