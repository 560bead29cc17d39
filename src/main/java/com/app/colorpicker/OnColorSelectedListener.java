/*
 * Callback receiving the packed ARGB int of the tapped swatch.
 */
package com.app.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
