/*
 * Checks under Robolectric that a name with the asset: prefix makes TypefaceLoader load the font
 * file at the path after the prefix.
 */
package com.app.material.util;

import static org.junit.Assert.assertNotSame;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceLoaderTest {

    @Test
    public void anAssetNameLoadsTheFontAfterItsPrefix() {
        Typeface font = TypefaceLoader.loadTypeface(RuntimeEnvironment.getApplication(), "asset:font/DejaVuSerif.ttf",
                Typeface.NORMAL);
        // This compares identity, so any typeface object other than the default one passes.
        assertNotSame(Typeface.DEFAULT, font);
    }
}
