package com.app.tattto;

import android.graphics.Typeface;

import com.app.colorpicker.OnColorSelectedListener;
import com.app.tattto.util.ImageUtils;
import com.app.tattto.util.TypefaceLoader;

class TextShadowColorListener implements OnColorSelectedListener {
    final TextActivity activity;

    TextShadowColorListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        // reset() clears size, colour, typeface and shader on the paint. The next lines restore
        // the size, gradientStartColor, the font in the checked style and the two-tone gradient.
        int style = activity.boldItalicRadio.isChecked() ? Typeface.BOLD_ITALIC : activity.italicRadio.isChecked() ? Typeface.ITALIC
                : activity.boldRadio.isChecked() ? Typeface.BOLD : Typeface.NORMAL;
        activity.previewText.getPaint().reset();
        activity.previewText.setTextSize(activity.fontSize);
        activity.previewText.setTextColor(activity.gradientStartColor);
        if (ImageUtils.isNotBlank(activity.fontFileName)) {
            activity.previewText.setTypeface(TypefaceLoader.loadFromAssets(activity.getActivity(), activity.fontFileName), style);
        } else {
            activity.previewText.setTypeface(null, style);
        }
        if (activity.multicolorEnabled) {
            activity.applyTwoToneGradient();
        }
        activity.shadowColor = color;
        activity.shadowColorFrame.setBackgroundColor(activity.shadowColor);
        // shadowOffset is used for both dx and dy.
        activity.previewText.setShadowLayer(activity.shadowRadius, activity.shadowOffset, activity.shadowOffset, activity.shadowColor);
        activity.previewText.invalidate();
    }
}
