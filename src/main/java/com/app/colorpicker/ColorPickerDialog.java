/*
 * Builds a title-less dialog whose whole content is a LinearLayout made in code, with one view per
 * entry of COLORS and no XML layout.
 */
package com.app.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * A row of colour swatches; a tap reports the colour and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    /**
     * Order here is the left-to-right order of the swatches; each added entry narrows every
     * swatch.
     */
    static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, Color.rgb(0xff, 0x98, 0x00),
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};

    public ColorPickerDialog(Context context, final OnColorSelectedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout swatches = new LinearLayout(context);
        // color is final, so each click listener captures its own swatch's value.
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss(), while the dialog is still showing.
                    listener.onColorSelected(color);
                    dismiss();
                }
            });
            // Width 0 with weight 1 shares the row evenly, a tenth each for ten colours; 120 is a
            // height in pixels.
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1));
        }
        setContentView(swatches);
    }
}
