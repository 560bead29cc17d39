package com.app.tattto;

import android.app.Application;
import android.media.MediaScannerConnection;

import java.io.File;

public class MyApplication extends Application {

    /**
     * Hands the file to the media scanner so that it shows in the gallery.
     */
    public void scanFile(File file) {
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null,
                new GalleryScanListener(this));
    }
}
