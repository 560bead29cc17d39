package com.app.tattto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.app.tattto.util.ImageUtils;
import com.tattoomyphoto.lembark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StickerListActivityTest {

    @Test
    public void categoriesListTheirAssetsAndATapReturnsTheSticker() throws Exception {
        StickerListActivity activity = Robolectric.buildActivity(StickerListActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.listView);
        // Expected counts come from the asset listing itself, so adding or removing sticker files
        // does not break the test.
        String[] oldschool = activity.getAssets().list("oldschool");
        assertEquals(oldschool.length, grid.getCount());
        // With no tab tapped, the grid starts on the oldschool folder with its tab selected.
        assertEquals("oldschool", activity.stickerAdapter.getSticker(0).folder);
        assertTrue(activity.imgTextOldschool.isSelected());

        // The txt_animal tab maps to the deth asset folder and to imgTextDeath.
        activity.findViewById(R.id.txt_animal).performClick();
        String[] deth = activity.getAssets().list("deth");
        assertEquals(deth.length, grid.getCount());
        assertTrue(activity.imgTextDeath.isSelected());
        for (View other : Arrays.asList(activity.imgTextOldschool, activity.imgTextLove, activity.imgTextDragon,
                activity.imgTextCool)) {
            assertFalse(other.isSelected());
        }

        grid.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("assets://deth/" + deth[1], shadowOf(activity).getResultIntent().getStringExtra("image"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsCanceled() {
        StickerListActivity activity = Robolectric.buildActivity(StickerListActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsOnceLoadedAndEveryFifthActionShowsTheInterstitial() {
        // fileCounter is static, so it is reset; otherwise actions from earlier tests would shift
        // which click shows the interstitial.
        ImageUtils.fileCounter = 0;
        StickerListActivity activity = Robolectric.buildActivity(StickerListActivity.class).setup().get();
        // The AdView posts its load result to the main looper, so idling is needed before the
        // banner layout becomes visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout).getVisibility());
        assertTrue(activity.interstitialAd.isLoaded());

        int[] tabs = {R.id.txt_dragon, R.id.txt_flower, R.id.txt_other, R.id.txt_love};
        // Four tab clicks bring the counter from 0 to 4 without showing the progress dialog; the
        // fifth click below brings it to 5 and shows it.
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
        }
        assertFalse(activity.progressDialog.isShowing());
        activity.findViewById(R.id.txt_animal).performClick();
        assertTrue(activity.progressDialog.isShowing());
        assertTrue(activity.interstitialAd.isLoaded());

        // After 500 ms the progress dialog is gone and the interstitial has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(activity.progressDialog.isShowing());
        // Shown and closed: the closed ad is loaded again.
        assertTrue(activity.interstitialAd.isLoaded());
        // The count is 5, one per tab click, so reaching five does not reset the counter.
        assertEquals(5, ImageUtils.fileCounter);
    }
}
