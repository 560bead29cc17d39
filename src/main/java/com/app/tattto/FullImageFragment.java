package com.app.tattto;

import android.os.Bundle;
import android.support.v4.a.z;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.tattto.util.ImageUtils;
import com.b.a.b.g_2;
import com.tattoomyphoto.lembark.R;

public class FullImageFragment extends z {
    private String tag = getClass().getSimpleName();

    /**
     * The host must be a MyWorkViewActivity, and "position" must be a valid index into its
     * imagePaths, or this throws.
     */
    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        g_2 imageLoader = ImageUtils.initImageLoader(h());
        View inflate = layoutInflater.inflate(R.layout.item_full_mage_view, null);
        imageLoader.a("file://" + ((String) ((MyWorkViewActivity) h()).imagePaths.get(g().getInt("position"))), (ImageView) inflate.findViewById(R.id.img_full_photo));
        return inflate;
    }

    /**
     * Stores the index under "position"; the receiver's own fields are not read.
     */
    public FullImageFragment newInstance(int i) {
        FullImageFragment fragment = new FullImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", i);
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
    }
}
