/*
 * Stores a picked colour as the gradient end colour and paints the second colour swatch with it.
 * It then redraws the text with the two-tone gradient when multicolour is on, and with the solid
 * gradient otherwise.
 */
package com.app.tattto;

import com.app.colorpicker.OnColorSelectedListener;

class TextBackgroundColorListener implements OnColorSelectedListener {
    final TextActivity activity;

    TextBackgroundColorListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        activity.gradientEndColor = color;
        activity.color2Frame.setBackgroundColor(activity.gradientEndColor);
        if (activity.multicolorEnabled) {
            activity.applyTwoToneGradient();
        } else {
            activity.applySolidGradient();
        }
    }
}
