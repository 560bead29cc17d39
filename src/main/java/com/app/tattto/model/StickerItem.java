/*
 * Names a sticker and its asset folder and file. StickerAdapter does not read the package-private
 * bitmap field.
 */
package com.app.tattto.model;

import android.graphics.Bitmap;

public class StickerItem {
    public String name, folder, fileName;
    Bitmap bitmap;

    public StickerItem(String name, String folder, String fileName,
                       Bitmap bitmap) {
        this.name = name;
        this.folder = folder;
        this.fileName = fileName;
        this.bitmap = bitmap;
    }
}
