/*
 * Drives EditorActivity under Robolectric on a 200 x 150 red PNG written before each test.
 * External storage is mounted and write permission granted, so save and share can write. The tests
 * cover the shown picture, stickers picked from StickerListActivity, the effect grid, saving into
 * TattooEditor and sharing. They also cover selecting, raising, moving and deleting layers by
 * touch, the crop round trip, and closing on a bad path. The static picture helper is also used by
 * CropActivityTest.
 */
package com.app.tattto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.tattto.view.TattooOverlayView;
import com.tattoomyphoto.lembark.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    private File picture;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture = picture("picture.png", 200, 150, Color.RED);
    }

    /**
     * With a solid colour, any pixel gives the expected colour. The file goes in the cache folder
     * under the given name and replaces any earlier file of that name.
     */
    static File picture(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The editor as the dashboard opens it. */
    static EditorActivity editor(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).putExtra("Imagepath", path);
        return Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    }

    /**
     * The bitmap in img_picture, which effects and crop results replace.
     */
    static Bitmap shown(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_picture)).getDrawable()).getBitmap();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the event goes through the view's own
        // dispatch, as a real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void showsThePictureAndAddsAPickedSticker() {
        EditorActivity activity = editor(picture.getAbsolutePath());
        assertEquals(200, shown(activity).getWidth());
        assertEquals(Color.RED, shown(activity).getPixel(10, 10));

        activity.tattoosButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickerListActivity.class.getName(), request.intent.getComponent().getClassName());

        StickerListActivity list = Robolectric.buildActivity(StickerListActivity.class, request.intent).setup().get();
        GridView grid = list.findViewById(R.id.listView);
        // Picks the grid's item at position 1; below, the list's result is replayed into the
        // editor.
        grid.performItemClick(null, 1, 1);
        Intent picked = shadowOf(list).getResultIntent();
        // A cancelled result adds no layer.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, activity.stickerViews.size());

        shadowOf(activity).receiveResult(request.intent, shadowOf(list).getResultCode(), picked);
        // Polls until the layer exists; the new layer must then be the selected one and sit at
        // index 1 of saveFrame.
        TestSupport.waitUntil(() -> activity.stickerViews.size() == 1);
        assertSame(activity.stickerViews.get(0), activity.selectedView);
        assertSame(activity.selectedView, activity.saveFrame.getChildAt(1));
    }

    @Test
    public void effectsApplyTheLookupAndTheFirstRestoresThePicture() {
        EditorActivity activity = editor(picture.getAbsolutePath());
        activity.effectButton.performClick();
        assertEquals(View.VISIBLE, activity.effectFrame.getVisibility());
        assertTrue(activity.effectImage.isSelected());
        GridView effects = activity.findViewById(R.id.list_effect);
        // There are four effects. Item 1 turns pure red into a gray with all three channels near
        // 76, item 3 turns it cyan, and item 0 brings back the original red.
        assertEquals(4, effects.getCount());

        effects.performItemClick(null, 1, 1);
        int gray = shown(activity).getPixel(10, 10);
        assertEquals(76, Color.red(gray), 2);
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.red(gray), Color.blue(gray));

        effects.performItemClick(null, 3, 3);
        assertEquals(Color.CYAN, shown(activity).getPixel(10, 10));

        effects.performItemClick(null, 0, 0);
        assertEquals(Color.RED, shown(activity).getPixel(10, 10));

        // Opening crop closes the effect panel and deselects its button.
        activity.cropButton.performClick();
        assertEquals(View.GONE, activity.effectFrame.getVisibility());
        assertFalse(activity.effectImage.isSelected());
    }

    @Test
    public void saveWritesThePictureWithItsLayersIntoTattooEditor() {
        EditorActivity activity = editor(picture.getAbsolutePath());
        // Adds a 60 x 40 layer directly rather than through the sticker list.
        activity.addSticker(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), true);
        activity.saveButton.performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "TattooEditor");
        // Saving finishes after the click returns, so the test waits until exactly one file exists
        // and the progress dialog has closed.
        TestSupport.waitUntil(() -> folder.list() != null && folder.list().length == 1 && !activity.progressDialog.isShowing());

        File saved = folder.listFiles()[0];
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // The saved file has the size of saveFrame, not of the 200 x 150 picture, and is handed to
        // the media scanner.
        assertEquals(activity.saveFrame.getWidth(), bitmap.getWidth());
        assertEquals(activity.saveFrame.getHeight(), bitmap.getHeight());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertEquals("Image saved in TattooEditor", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheComposedPicture() {
        EditorActivity activity = editor(picture.getAbsolutePath());
        activity.shareButton.performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent is a chooser, and the ACTION_SEND inside it carries the composed
        // file, whose width matches saveFrame.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(activity.saveFrame.getWidth(), BitmapFactory.decodeFile(shared.getPath()).getWidth());
    }

    @Test
    public void layersSelectComeToFrontMoveAndDelete() {
        EditorActivity activity = editor(picture.getAbsolutePath());
        Bitmap blue = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        activity.addSticker(blue, true);
        TattooOverlayView first = activity.selectedView;
        activity.addSticker(blue, true);
        TattooOverlayView second = activity.selectedView;
        shadowOf(Looper.getMainLooper()).idle();
        // A 60 x 40 sticker on a 320 px wide screen is scaled by 3 around the centre (160, 160):
        // it spans (70, 100) to (250, 220); the border of the layer in edit is red.
        assertEquals(Color.rgb(0xe7, 0x3a, 0x3d), activity.getCanvasBitmap().getPixel(160, 100));

        // A tap at the centre selects the first layer.
        tap(first, 160, 160);
        assertSame(first, activity.selectedView);
        // (70, 100) is the first layer's top-left corner. Tapping it moves the layer to the end of
        // stickerViews and makes it the top child of saveFrame.
        tap(first, 70, 100);
        assertEquals(Arrays.asList(second, first), activity.stickerViews);
        assertSame(first, activity.saveFrame.getChildAt(2));

        // Dragging by (20, 10) shifts the layer so that it spans (90, 110) to (270, 230).
        touch(first, MotionEvent.ACTION_DOWN, 160, 160);
        touch(first, MotionEvent.ACTION_MOVE, 180, 170);
        touch(first, MotionEvent.ACTION_UP, 180, 170);
        activity.getCanvasBitmap();
        // (250, 100) was the top-right corner before the move and now deletes nothing. The new
        // corner, (270, 110), removes the layer from both the list and saveFrame.
        tap(first, 250, 100);
        assertEquals(2, activity.stickerViews.size());
        tap(first, 270, 110);
        assertEquals(Arrays.asList(second), activity.stickerViews);
        assertEquals(2, activity.saveFrame.getChildCount());

        activity.selectedView = second;
        tap(second, 160, 160);
        // Touching the picture outside the layers ends editing, so the red border at the top edge
        // gives way to the blue sticker.
        touch(activity.findViewById(R.id.img_picture), MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(Color.BLUE, activity.getCanvasBitmap().getPixel(160, 100));
    }

    @Test
    public void cropResultReplacesThePictureAndACancelledOneChangesNothing() throws Exception {
        EditorActivity activity = editor(picture.getAbsolutePath());
        activity.cropButton.performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop request uses code 36556, and CropActivity gets the editor's current path.
        assertEquals(36556, crop.requestCode);
        assertEquals(picture.getAbsolutePath(), crop.intent.getStringExtra("Imagepath"));

        // A cancelled crop keeps the 200 px wide picture.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(200, shown(activity).getWidth());
        File cropped = picture("cropped", 150, 150, Color.GREEN);
        // An OK result with imageUri loads that file and makes it the editor's imagePath.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("imageUri", cropped.getAbsolutePath()));
        assertEquals(150, shown(activity).getWidth());
        assertEquals(cropped.getAbsolutePath(), activity.imagePath);
    }

    @Test
    public void noPictureOrAnUnreadableOneClosesTheEditor() throws Exception {
        // Built with no intent, so there is no Imagepath and the editor closes.
        assertTrue(Robolectric.buildActivity(EditorActivity.class).setup().get().isFinishing());
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        new FileOutputStream(text).write("not a picture".getBytes());
        assertTrue(editor(text.getAbsolutePath()).isFinishing());
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
    }
}
