/*
 * Applies the shadow offset slider to the preview text. The new integer value is stored in
 * shadowOffset and used as both the x and the y displacement of the shadow, while the stored
 * radius and colour are kept. Errors are printed and ignored.
 */
package com.app.tattto;

import com.app.material.OnPositionChangeListener;
import com.app.material.Slider;

class ShadowOffsetListener implements OnPositionChangeListener {
    final TextActivity activity;

    ShadowOffsetListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(Slider slider, float oldPosition, float newPosition, int oldValue, int newValue) {
        try {
            activity.shadowOffset = newValue;
            activity.previewText.setShadowLayer(activity.shadowRadius, activity.shadowOffset, activity.shadowOffset, activity.shadowColor);
            activity.previewText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
