/*
 * Returns the preview text to the normal style and reuses the font file named in fontFileName.
 * Normal is the fallback in TextShadowColorListener's style lookup, used when none of bold-italic,
 * italic or bold is checked. Unchecking those three here is therefore what lets a later shadow
 * colour change keep the text normal. Errors are printed and swallowed.
 */
package com.app.tattto;

import android.graphics.Typeface;
import android.view.View;

import com.app.tattto.util.ImageUtils;
import com.app.tattto.util.TypefaceLoader;

class TextNormalStyleClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextNormalStyleClickListener(TextActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks only the normal radio. When no font is chosen, a null typeface
     * falls back to the default family.
     */
    @Override
    public void onClick(View v) {
        try {
            activity.normalRadio.setChecked(true);
            activity.boldRadio.setChecked(false);
            activity.italicRadio.setChecked(false);
            activity.boldItalicRadio.setChecked(false);
            if (ImageUtils.isNotBlank(activity.fontFileName)) {
                activity.previewText.setTypeface(TypefaceLoader.loadFromAssets(activity.getActivity(), activity.fontFileName), Typeface.NORMAL);
            } else {
                activity.previewText.setTypeface(null, Typeface.NORMAL);
            }
            activity.previewText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
