package com.app.tattto;

import android.support.v4.view.ViewPager;

/**
 * The page that shows becomes the current image, which share and delete act on.
 */
class WorkViewPageListener extends ViewPager.SimpleOnPageChangeListener {
    final MyWorkViewActivity activity;

    WorkViewPageListener(MyWorkViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.currentPath = activity.imagePaths.get(position);
    }
}
