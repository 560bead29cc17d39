package com.app.tattto;

import android.view.View;

import java.io.File;

/**
 * Deletes the current image and drops it from the pager; the last one closes the viewer. My Work
 * reloads its grid when it shows again.
 */
class WorkViewDeleteClick implements View.OnClickListener {
    final MyWorkViewActivity activity;

    WorkViewDeleteClick(MyWorkViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            new File(activity.currentPath).delete();
            activity.imagePaths.remove(activity.currentPath);
            if (activity.imagePaths.isEmpty()) {
                activity.finish();
                return;
            }
            activity.viewPager.getAdapter().notifyDataSetChanged();
            activity.currentPosition = activity.viewPager.getCurrentItem();
            activity.currentPath = activity.imagePaths.get(activity.currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
