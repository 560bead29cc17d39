/*
 * Creates typefaces from font files in the app's assets, either the fixed gill_sans.ttf or a named
 * file under font/. Any failure is printed and the method returns null, so callers get null
 * instead of an exception.
 */
package com.app.tattto.util;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceLoader {

    public static Typeface loadDefault(Context context) {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(),
                    "gill_sans.ttf");
        } catch (Exception e) {
            e.printStackTrace();
            typeface = null;
        }
        return typeface;
    }

    public static Typeface loadFromAssets(Context context, String fontName) {
        Typeface typeface = null;
        try {
            typeface = Typeface
                    .createFromAsset(context.getAssets(), "font/" + fontName);
        } catch (Exception e) {
            e.printStackTrace();
            typeface = null;
        }
        return typeface;
    }
}
