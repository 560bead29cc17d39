/*
 * Called by Slider when a touch moves its thumb, with before-and-after values.
 */
package com.app.material;

public interface OnPositionChangeListener {
    void onPositionChanged(Slider slider, float oldPosition, float newPosition, int oldValue, int newValue);
}
