/*
 * Supplies the pager with one FullImageFragment per entry in the activity's imagePaths and reads
 * the list size live in getCount.
 */
package com.app.tattto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    final MyWorkViewActivity activity;

    public ImagePagerAdapter(MyWorkViewActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    /**
     * An object not found in imagePaths gives POSITION_NONE, so after notifyDataSetChanged the
     * pager drops that page and recreates it.
     */
    @Override
    public int getItemPosition(Object obj) {
        int indexOf = activity.imagePaths.indexOf(obj);
        return indexOf == -1 ? POSITION_NONE : indexOf;
    }

    @Override
    public Fragment getItem(int position) {
        return new FullImageFragment().newInstance(position);
    }

    @Override
    public int getCount() {
        return activity.imagePaths.size();
    }
}
