/*
 * Applies the shadow radius slider to the preview text. The integer value replaces shadowRadius.
 * The whole shadow layer is then set again from the stored radius, offset and colour, so the other
 * two settings survive. Exceptions are printed and swallowed.
 */
package com.app.tattto;

import com.app.material.OnPositionChangeListener;
import com.app.material.Slider;

class ShadowRadiusListener implements OnPositionChangeListener {
    final TextActivity activity;

    ShadowRadiusListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(Slider slider, float oldPosition, float newPosition, int oldValue, int newValue) {
        try {
            // shadowRadius is the first argument of setShadowLayer. A value of 0 removes the shadow
            // layer.
            activity.shadowRadius = newValue;
            activity.previewText.setShadowLayer(activity.shadowRadius, activity.shadowOffset, activity.shadowOffset, activity.shadowColor);
            activity.previewText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
