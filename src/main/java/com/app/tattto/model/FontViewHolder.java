/*
 * Caches a row's TextView, stored as the view tag by FontAdapter.
 */
package com.app.tattto.model;

import android.widget.TextView;

public class FontViewHolder {
    final FontAdapter fontAdapter;
    TextView textView;

    public FontViewHolder(FontAdapter fontAdapter) {
        this.fontAdapter = fontAdapter;
    }
}
