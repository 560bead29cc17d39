/*
 * Exercises the saved-pictures screen against PNG files in the TattooEditor folder of external
 * storage. With no files it shows the empty text and hides the grid. With three files it lists
 * them, opens the pager viewer at the tapped position, shares and deletes the current picture, and
 * the grid reflects each deletion after a pause and resume.
 */
package com.app.tattto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.tattoomyphoto.lembark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {

    @Test
    public void emptyFolderShowsTheEmptyText() {
        // No files are written first, so the folder is expected to be absent or empty when this
        // test starts.
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_item).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.listView).getVisibility());
    }

    @Test
    public void savedPicturesOpenPageShareAndDelete() throws Exception {
        // Files are copied before the activity is built because the grid count is asserted right
        // after setup.
        File folder = new File(Environment.getExternalStorageDirectory(), "TattooEditor");
        folder.mkdirs();
        for (String name : new String[]{"IMG_1.PNG", "IMG_2.PNG", "IMG_3.PNG"}) {
            Files.copy(EditorActivityTest.picture(name, 30, 20, Color.GREEN).toPath(), new File(folder, name).toPath());
        }
        ActivityController<MyWorkActivity> work = Robolectric.buildActivity(MyWorkActivity.class).setup();
        GridView grid = work.get().findViewById(R.id.listView);
        assertEquals(View.GONE, work.get().findViewById(R.id.txt_no_item).getVisibility());
        assertEquals(3, grid.getCount());

        // Tapping position 1 must pass every path, not just the tapped one, plus its index, so the
        // viewer can page through all three.
        grid.performItemClick(null, 1, 1);
        Intent open = shadowOf(work.get()).getNextStartedActivity();
        String[] paths = open.getStringArrayExtra("img_path");
        assertEquals(MyWorkViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, paths.length);
        assertEquals(1, open.getIntExtra("position", -1));
        MyWorkViewActivity viewer = Robolectric.buildActivity(MyWorkViewActivity.class, open).setup().get();
        // Clearing the queue makes the share intent the next one read below.
        shadowOf(viewer).clearNextStartedActivities();
        assertEquals(paths[1], viewer.currentPath);

        // Moving the pager updates currentPath, so share and delete act on the third file.
        viewer.viewPager.setCurrentItem(2);
        assertEquals(paths[2], viewer.currentPath);
        viewer.findViewById(R.id.img_share).performClick();
        // The outer intent carries the actual ACTION_SEND intent under EXTRA_INTENT, as a chooser
        // does, so the test unwraps it.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(paths[2])), send.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.findViewById(R.id.img_delete).performClick();
        // Idling lets work the delete posted to the main looper finish before the file and adapter
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(paths[2]).exists());
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        // Deleting the last page falls back to the one before it, paths[1].
        assertEquals(paths[1], viewer.currentPath);
        // Pausing and resuming the work screen makes its grid show one fewer picture; the count is
        // only checked after this cycle.
        work.pause().resume();
        assertEquals(2, grid.getCount());

        // Two more deletes remove the remaining pictures; with none left the viewer finishes and
        // the work screen shows its empty text again.
        viewer.findViewById(R.id.img_delete).performClick();
        viewer.findViewById(R.id.img_delete).performClick();
        assertTrue(viewer.isFinishing());
        work.pause().resume();
        assertEquals(View.VISIBLE, work.get().findViewById(R.id.txt_no_item).getVisibility());
    }
}
