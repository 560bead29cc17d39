/*
 * Sets the preview text's view alpha directly from the slider's float position, not from its
 * integer value, so the position is used as the alpha value as is. Errors are printed.
 */
package com.app.tattto;

import com.app.material.OnPositionChangeListener;
import com.app.material.Slider;

class TextAlphaSliderListener implements OnPositionChangeListener {
    final TextActivity activity;

    TextAlphaSliderListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(Slider slider, float oldPosition, float newPosition, int oldValue, int newValue) {
        try {
            activity.previewText.setAlpha(newPosition);
            activity.previewText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
