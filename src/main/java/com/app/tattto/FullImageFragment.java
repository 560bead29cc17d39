package com.app.tattto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.tattto.util.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tattoomyphoto.lembark.R;

public class FullImageFragment extends Fragment {
    private String tag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ImageLoader imageLoader = ImageUtils.initImageLoader(getActivity());
        View view = layoutInflater.inflate(R.layout.item_full_mage_view, null);
        imageLoader.displayImage("file://" + ((MyWorkViewActivity) getActivity()).imagePaths.get(getArguments().getInt("position")), (ImageView) view.findViewById(R.id.img_full_photo));
        return view;
    }

    /**
     * This is an instance method, so callers build a throwaway fragment to obtain the real one, as
     * ImagePagerAdapter does.
     */
    public FullImageFragment newInstance(int position) {
        FullImageFragment fragment = new FullImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
