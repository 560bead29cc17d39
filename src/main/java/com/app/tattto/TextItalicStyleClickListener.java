/*
 * Applies italic to the preview text and reuses the font file named in fontFileName, so changing
 * style does not lose the chosen font. The other radios are unchecked because
 * TextShadowColorListener derives the style from them, testing bold-italic before italic. A
 * leftover bold-italic check would win there over this choice. Exceptions are printed and ignored.
 */
package com.app.tattto;

import android.graphics.Typeface;
import android.view.View;

import com.app.tattto.util.ImageUtils;
import com.app.tattto.util.TypefaceLoader;

class TextItalicStyleClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextItalicStyleClickListener(TextActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks only the italic radio. When no font is chosen, a null typeface
     * gives the default family in italic.
     */
    @Override
    public void onClick(View v) {
        try {
            activity.normalRadio.setChecked(false);
            activity.boldRadio.setChecked(false);
            activity.italicRadio.setChecked(true);
            activity.boldItalicRadio.setChecked(false);
            if (ImageUtils.isNotBlank(activity.fontFileName)) {
                activity.previewText.setTypeface(TypefaceLoader.loadFromAssets(activity.getActivity(), activity.fontFileName), Typeface.ITALIC);
            } else {
                activity.previewText.setTypeface(null, Typeface.ITALIC);
            }
            activity.previewText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
