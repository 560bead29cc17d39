/*
 * Applies bold to the preview text and keeps the font last chosen in the font list, which is read
 * through fontFileName. The other three radios are cleared because TextShadowColorListener takes
 * the style from the first checked radio, in the order bold-italic, italic, bold. If italic were
 * left checked, a shadow colour change would turn this text back to italic. Errors are printed and
 * swallowed.
 */
package com.app.tattto;

import android.graphics.Typeface;
import android.view.View;

import com.app.tattto.util.ImageUtils;
import com.app.tattto.util.TypefaceLoader;

class TextBoldStyleClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextBoldStyleClickListener(TextActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks only the bold radio. When no font is chosen, a null typeface
     * gives the default family in bold.
     */
    @Override
    public void onClick(View v) {
        try {
            activity.normalRadio.setChecked(false);
            activity.boldRadio.setChecked(true);
            activity.italicRadio.setChecked(false);
            activity.boldItalicRadio.setChecked(false);
            if (ImageUtils.isNotBlank(activity.fontFileName)) {
                activity.previewText.setTypeface(TypefaceLoader.loadFromAssets(activity.getActivity(), activity.fontFileName), Typeface.BOLD);
            } else {
                activity.previewText.setTypeface(null, Typeface.BOLD);
            }
            activity.previewText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
