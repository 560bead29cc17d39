/*
 * Drives the text-layer screen through its UI: the edit dialog, tab frames, font grid, style
 * radios, sliders, colour picker and two-tone toggle. It then checks the cancel and done buttons
 * and feeds the done result back to an EditorActivity to confirm a text layer is added. The
 * helpers locate dialog views by type or by visible label. Sliders are moved with a single
 * touch-down event at a computed x position.
 */
package com.app.tattto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.app.colorpicker.ColorPickerDialog;
import com.tattoomyphoto.lembark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    /**
     * Each call builds a fresh activity with no intent extras.
     */
    private static TextActivity text() {
        return Robolectric.buildActivity(TextActivity.class).setup().get();
    }

    /** Opens the edit dialog, types the text and taps the given button. */
    private static void edit(TextActivity activity, String typed, String button) {
        // The edit dialog is reached through the latest shown dialog's decor view, since it is not
        // part of the activity's own layout.
        activity.findViewById(R.id.lin_edit).performClick();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first EditText found depth-first is taken as the input field.
        EditText editText = find(content, EditText.class);
        editText.setText(typed);
        // The button is found by its label, for example "OK" or "CANCEL"; an unknown label gives
        // null and the click throws.
        TestSupport.withText(content, button).performClick();
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, or null if none
     * exists under the view.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Drags a slider's thumb to a fraction of its width. */
    private static void slide(TextActivity activity, int slider, float fraction) {
        // Idling first lets layout run; without it width and height would be 0 and every fraction
        // would map to x = 0.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(slider);
        long now = SystemClock.uptimeMillis();
        // The formula treats the track as starting and ending half a height in from each edge. For
        // example, width 300 and height 20 at fraction 0.5 give 10 + 0.5 * 280 = 150.
        float x = view.getHeight() / 2f + fraction * (view.getWidth() - view.getHeight());
        // Only ACTION_DOWN is sent, at y = 5 with no meta state, so the slider must react to a
        // press alone.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
    }

    /**
     * Clicks a colour frame, clicks the swatch with the given index in the picker, and checks that
     * the picker closes afterwards.
     */
    private static void pickColour(TextActivity activity, int frame, int swatch) {
        activity.findViewById(frame).performClick();
        // The picker opens before the counted action may show the interstitial's progress dialog.
        Dialog picker = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ColorPickerDialog)
                .reduce((first, last) -> last).get();
        // Swatches are the children of the first child of the dialog's content frame; the asserts
        // below tie index 8 to blue, 6 to green and 3 to red.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        swatches.getChildAt(swatch).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void editDialogSetsEmptiesOrKeepsTheText() {
        TextActivity activity = text();
        // This is the placeholder text before any edit.
        assertEquals("Enter Your Text", activity.previewText.getText().toString());
        edit(activity, "Hello", "OK");
        assertEquals("Hello", activity.previewText.getText().toString());
        edit(activity, "World", "CANCEL");
        assertEquals("Hello", activity.previewText.getText().toString());
        // Whitespace-only input with OK leaves the preview empty rather than keeping the spaces.
        edit(activity, "   ", "OK");
        assertEquals("", activity.previewText.getText().toString());
    }

    @Test
    public void tabsFontsStylesAndSlidersChangeThePreview() {
        TextActivity activity = text();
        // Choosing a tab shows only its frame and selects only its icon; the other three frames
        // are GONE.
        activity.findViewById(R.id.lin_textStyle).performClick();
        assertEquals(View.VISIBLE, activity.textStyleFrame.getVisibility());
        assertTrue(activity.styleIcon.isSelected());
        for (View other : Arrays.asList(activity.sizeFrame, activity.effectFrame, activity.textColorFrame)) {
            assertEquals(View.GONE, other.getVisibility());
        }
        assertFalse(activity.sizeIcon.isSelected());

        GridView fonts = activity.findViewById(R.id.list_font);
        assertEquals(activity.fontItems.size(), fonts.getCount());
        fonts.performItemClick(null, 1, 1);
        assertEquals(activity.fontItems.get(1).fileName, activity.fontFileName);
        Typeface font = activity.previewText.getTypeface();
        assertNotNull(font);

        activity.boldRadio.performClick();
        assertTrue(activity.boldRadio.isChecked());
        assertFalse(activity.normalRadio.isChecked());
        // Either fake bold on the paint or a bold typeface is accepted as bold.
        assertTrue(activity.previewText.getPaint().isFakeBoldText() || activity.previewText.getTypeface().isBold());
        // The style radios are exclusive: choosing italic clears bold.
        activity.italicRadio.performClick();
        assertFalse(activity.boldRadio.isChecked());
        assertTrue(activity.previewText.getPaint().getTextSkewX() != 0 || activity.previewText.getTypeface().isItalic());

        activity.findViewById(R.id.lin_textsize).performClick();
        // A full slide gives fontSize 80, and the preview's text size follows within 0.5 px.
        slide(activity, R.id.slider_size, 1);
        assertEquals(80, activity.fontSize);
        assertEquals(80, activity.previewText.getTextSize(), 0.5);
        // Half the alpha slider gives alpha 0.5, within 0.02.
        slide(activity, R.id.slider_alpha, 0.5f);
        assertEquals(0.5, activity.previewText.getAlpha(), 0.02);

        activity.findViewById(R.id.lin_textEffect).performClick();
        // At these positions the radius becomes 10, and the offset sets both dx and dy to 5.
        slide(activity, R.id.slider_shadow_radius, 0.4f);
        slide(activity, R.id.slider_shadow_offset, 0.2f);
        assertEquals(10, activity.previewText.getShadowRadius(), 0.01);
        assertEquals(5, activity.previewText.getShadowDx(), 0.01);
        assertEquals(5, activity.previewText.getShadowDy(), 0.01);
    }

    @Test
    public void coloursAndTheTwoToneToggleChangeThePaint() {
        TextActivity activity = text();
        activity.findViewById(R.id.lin_textcolor).performClick();
        pickColour(activity, R.id.frame_color_1, 8);
        assertEquals(Color.BLUE, activity.previewText.getCurrentTextColor());
        pickColour(activity, R.id.frame_color_2, 6);
        assertEquals(Color.GREEN, activity.gradientEndColor);
        // A second colour alone adds no shader; the gradient appears only once two-tone is
        // checked.
        assertNull(activity.previewText.getPaint().getShader());

        CheckBox twoTone = activity.findViewById(R.id.check_two_tone);
        twoTone.performClick();
        assertNotNull(activity.previewText.getPaint().getShader());

        // A shadow colour keeps the two-tone gradient and the chosen font's style.
        ((GridView) activity.findViewById(R.id.list_font)).performItemClick(null, 1, 1);
        activity.boldRadio.performClick();
        pickColour(activity, R.id.frame_shadow_color, 3);
        assertEquals(Color.RED, activity.previewText.getShadowColor());
        assertNotNull(activity.previewText.getPaint().getShader());
        assertTrue(activity.previewText.getPaint().isFakeBoldText() || activity.previewText.getTypeface().isBold());

        // Unchecking two-tone removes the shader again.
        twoTone.performClick();
        assertNull(activity.previewText.getPaint().getShader());
    }

    @Test
    public void cancelReturnsNothingAndDoneGivesTheEditorATextLayer() throws Exception {
        TextActivity cancelled = text();
        cancelled.findViewById(R.id.img_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());

        // The TextActivity below is launched with the editor's own request intent, so it receives
        // whatever extras the editor sends.
        EditorActivity editor = EditorActivityTest.editor(
                EditorActivityTest.picture("p.png", 100, 100, Color.WHITE).getAbsolutePath());
        editor.addTextButton.performClick();
        android.content.Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        TextActivity activity = Robolectric.buildActivity(TextActivity.class, request).setup().get();
        activity.findViewById(R.id.img_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("imageUri");
        // The saved image's width equals the preview's width, tying the output bitmap to the
        // rendered preview.
        assertEquals(activity.previewText.getWidth(), BitmapFactory.decodeFile(path).getWidth());

        // Feeding the result back must add exactly one sticker view to the editor.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(1, editor.stickerViews.size());
    }
}
