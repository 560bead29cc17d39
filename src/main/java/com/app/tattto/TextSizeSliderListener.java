/*
 * Copies the slider's integer value into fontSize and sets it as the preview text size in scaled
 * pixels. fontSize is kept so that TextShadowColorListener can restore the size after it resets
 * the paint.
 */
package com.app.tattto;

import com.app.material.OnPositionChangeListener;
import com.app.material.Slider;

class TextSizeSliderListener implements OnPositionChangeListener {
    final TextActivity activity;

    TextSizeSliderListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(Slider slider, float oldPosition, float newPosition, int oldValue, int newValue) {
        try {
            activity.fontSize = newValue;
            activity.previewText.setTextSize(newValue);
            activity.previewText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
