/*
 * Asset font file name, loaded from under font/, plus a display title.
 */
package com.app.tattto.model;

public class FontItem {
    public String fileName, title;

    public FontItem(String fileName, String title) {
        this.fileName = fileName;
        this.title = title;
    }
}
