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
        if (ImageUtils.isNotBlank(activity.text)) {
            activity.previewText.setTypeface(TypefaceLoader.loadFromAssets(activity.getActivity(), activity.text), style);
        } else {
            activity.previewText.setTypeface(null, style);
        }
        if (activity.multicolorEnabled) {
            activity.applyTwoToneGradient();
        }
        activity.textColor = color;
        activity.shadowColorFrame.setBackgroundColor(activity.textColor);
        // The blur radius comes from shadowOffsetX, and shadowOffsetY is used for both dx and dy.
        activity.previewText.setShadowLayer(activity.shadowOffsetX, activity.shadowOffsetY, activity.shadowOffsetY, activity.textColor);
        activity.previewText.invalidate();
    }
}
