/*
 * Switches the preview between the two-tone and the solid gradient. The checkbox state is stored
 * in multicolorEnabled, which the colour listeners read later, and the matching gradient is
 * applied at once.
 */
package com.app.tattto;

import android.widget.CompoundButton;

class TextShadowToggleListener implements CompoundButton.OnCheckedChangeListener {
    final TextActivity activity;

    TextShadowToggleListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            activity.multicolorEnabled = isChecked;
            if (isChecked) {
                activity.applyTwoToneGradient();
            } else {
                activity.applySolidGradient();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
