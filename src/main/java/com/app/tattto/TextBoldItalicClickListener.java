/*
 * Applies bold-italic to the preview text and keeps the font last chosen in the font list, which
 * is read through fontFileName. Clearing the other three radios matters beyond the display.
 * TextShadowColorListener rebuilds the typeface from the first checked radio, testing bold-italic,
 * italic, then bold, so a stale check there would restore the wrong style. Errors are printed and
 * ignored.
 */
package com.app.tattto;

import android.graphics.Typeface;
import android.view.View;

import com.app.tattto.util.ImageUtils;
import com.app.tattto.util.TypefaceLoader;

class TextBoldItalicClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextBoldItalicClickListener(TextActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks only the bold-italic radio. When no font is chosen, a null typeface
     * gives the default family in this style.
     */
    @Override
    public void onClick(View v) {
        try {
            activity.normalRadio.setChecked(false);
            activity.boldRadio.setChecked(false);
            activity.italicRadio.setChecked(false);
            activity.boldItalicRadio.setChecked(true);
            if (ImageUtils.isNotBlank(activity.fontFileName)) {
                activity.previewText.setTypeface(TypefaceLoader.loadFromAssets(activity.getActivity(), activity.fontFileName), Typeface.BOLD_ITALIC);
            } else {
                activity.previewText.setTypeface(null, Typeface.BOLD_ITALIC);
            }
            activity.previewText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
