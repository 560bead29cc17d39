/*
 * Runs CropActivity under Robolectric on pictures written by EditorActivityTest.picture. Each
 * ratio option followed by done must return RESULT_OK with the cropped file's path in the imageUri
 * extra. Cancel must return RESULT_CANCELED. A launch with no path must close the activity, and a
 * file that won't decode must show the Image not found toast.
 */
package com.app.tattto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.tattoomyphoto.lembark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /**
     * Starts the activity as a caller would, with the picture path in the Imagepath extra, and
     * runs it through its launch lifecycle.
     */
    private static CropActivity crop(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("Imagepath", path);
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    @Test
    public void eachRatioCropsTheCentreAndDoneReturnsTheFile() throws Exception {
        File picture = EditorActivityTest.picture("wide.png", 400, 300, Color.BLUE);
        CropActivity activity = crop(picture.getAbsolutePath());
        // Each row is option id, expected width and expected height for a 400 x 300 picture. For
        // example, 16:9 keeps the full width and 400 × 9 / 16 = 225 rows, and 3:4 keeps the full
        // height and 300 × 3 / 4 = 225 columns.
        int[][] ratios = {{R.id.txt_crop_free, 400, 300}, {R.id.txt_crop_11, 300, 300}, {R.id.txt_crop_43, 400, 300},
                {R.id.txt_crop_169, 400, 225}, {R.id.txt_crop_34, 225, 300}, {R.id.txt_crop_916, 168, 298}};
        for (int[] ratio : ratios) {
            activity.findViewById(ratio[0]).performClick();
            activity.findViewById(R.id.img_done).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            String path = shadowOf(activity).getResultIntent().getStringExtra("imageUri");
            // Every ratio writes to the same cropped file in the cache folder, so each pass
            // decodes only the newest crop.
            assertEquals(new File(activity.getCacheDir(), "cropped").getAbsolutePath(), path);
            Bitmap cropped = BitmapFactory.decodeFile(path);
            assertEquals(ratio[1], cropped.getWidth());
            assertEquals(ratio[2], cropped.getHeight());
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelMissingOrUnreadablePicture() throws Exception {
        File picture = EditorActivityTest.picture("any.png", 40, 30, Color.BLUE);
        CropActivity activity = crop(picture.getAbsolutePath());
        activity.findViewById(R.id.img_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // Built with no intent at all, so there is no Imagepath extra.
        assertTrue(Robolectric.buildActivity(CropActivity.class).setup().get().isFinishing());

        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        crop(text.getAbsolutePath());
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
    }
}
