/*
 * Resolves a Typeface from a name. Names starting with "asset:" are loaded from the app's assets
 * once and cached under the full name. Any other name, including null, goes to Typeface.create
 * with the given style.
 */
package com.app.material.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceLoader {
    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface loadTypeface(Context context, String typefaceName, int style) {
        if (typefaceName != null && typefaceName.startsWith("asset:")) {
            Typeface typeface=null;
            try {
                // The lock makes check, load and put a single step, so each asset font is created
                // once. The style argument is unused on this path, and a failed load returns
                // Typeface.DEFAULT without caching, so a later call tries again.
                synchronized (fontCache) {
                    if (fontCache.containsKey(typefaceName)) {
                        return fontCache.get(typefaceName);
                    } else {
                        typeface = Typeface.createFromAsset(context.getAssets(), typefaceName.substring("asset:".length()));
                        fontCache.put(typefaceName, typeface);
                        return typeface;
                    }
                }
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        } else {
            return Typeface.create(typefaceName, style);
        }
    }
}
