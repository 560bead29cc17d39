package com.app.tattto;

import android.support.v4.a.al;
import android.support.v4.a.az;
import android.support.v4.a.z;

public class ImagePagerAdapter extends az {
    final MyWorkViewActivity activity;

    public ImagePagerAdapter(MyWorkViewActivity activity, al fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int a(Object obj) {
        int indexOf = activity.imagePaths.indexOf(obj);
        // -2 marks an item that is no longer in the list
        return indexOf == -1 ? -2 : indexOf;
    }

    /**
     * Each page is a new fragment that holds only its index. The path is read from imagePaths when
     * the view is built.
     */
    @Override
    public z a(int i) {
        return new FullImageFragment().newInstance(i);
    }

    @Override
    public int b() {
        return activity.imagePaths.size();
    }
}
