/*
 * Caches a row's ImageView, stored as the view tag by PathAdapter.
 */
package com.app.tattto.model;

import android.widget.ImageView;

public class PathViewHolder {
    final PathAdapter adapter;
    ImageView imageView;

    public PathViewHolder(PathAdapter adapter) {
        this.adapter = adapter;
    }
}
