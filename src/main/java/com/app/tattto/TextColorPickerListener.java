/*
 * Stores a picked colour as the gradient start colour and paints the first colour swatch with it.
 * It then redraws the text with the two-tone gradient when multicolour is on, and with the solid
 * gradient otherwise.
 */
package com.app.tattto;

import com.app.colorpicker.OnColorSelectedListener;

class TextColorPickerListener implements OnColorSelectedListener {
    final TextActivity activity;

    TextColorPickerListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        activity.gradientStartColor = color;
        activity.color1Frame.setBackgroundColor(activity.gradientStartColor);
        if (activity.multicolorEnabled) {
            activity.applyTwoToneGradient();
        } else {
            activity.applySolidGradient();
        }
    }
}
