/*
 * Checks that the idea grid loads images page by page from the local API server, that a failed
 * request leaves the grid unchanged, and that tapping an item starts the viewer with that item's
 * photo URL, which then shows the image. The expected counts come from the number of files in
 * stubs/api/ideas, the folder the server pages through, so the test follows whatever data is
 * there.
 */
package com.app.tattto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.tattoomyphoto.lembark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyIdeaActivityTest {

    @Test
    public void ideasArePagedFromTheApiAndATapOpensOne() throws Exception {
        TestSupport.startApiServer();
        // The path is relative to the working directory, so the test must run from the project
        // root, as the server does.
        int total = new File("stubs/api/ideas").list().length;
        MyIdeaActivity activity = Robolectric.buildActivity(MyIdeaActivity.class).setup().get();
        // Items arrive asynchronously from the HTTP request, so the test waits for the first page
        // before counting.
        TestSupport.waitUntil(() -> activity.gridView.getCount() > 0);
        // The first page holds at most 10 items; with 23 files it shows 10, and with 4 it shows
        // all 4.
        assertEquals(Math.min(10, total), activity.gridView.getCount());
        assertEquals(String.valueOf(total), activity.totalCount);

        // Scrolling to the end fetches the next page until all are loaded.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(activity.gridView, "mOnScrollListener");
        // Each pass selects the last item, drains the looper, fires the grid's own scroll listener
        // with an idle state, then waits for the count to grow. A page that adds nothing makes
        // waitUntil fail after 20 s instead of looping forever.
        while (activity.gridView.getCount() < total) {
            int before = activity.gridView.getCount();
            activity.gridView.setSelection(before - 1);
            shadowOf(Looper.getMainLooper()).idle();
            scroll.onScrollStateChanged(activity.gridView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            TestSupport.waitUntil(() -> activity.gridView.getCount() > before);
        }
        assertEquals(total, activity.ideaAdapter.getCount());

        // A failure leaves the grid as it was.
        new IdeaRequestHandler(activity).onFailure(500, null, null, new Exception("down"));
        assertEquals(total, activity.gridView.getCount());

        // Position 12 lies on the second page, so this needs at least 13 idea files and the paging
        // above to have run.
        activity.gridView.performItemClick(null, 12, 12);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.ideaAdapter.getImage(12).photoUrl, open.getStringExtra("ImageUrl"));
        MyIdeaViewActivity viewer = Robolectric.buildActivity(MyIdeaViewActivity.class, open).setup().get();
        ImageView image = viewer.findViewById(R.id.img_full_photo);
        TestSupport.waitUntil(() -> image.getDrawable() != null);
    }
}
