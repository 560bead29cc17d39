/*
 * Full-screen view of one idea image: it loads the URL from the launching intent into a single
 * ImageView through the app's image loader and logs the screen.
 */
package com.app.tattto;

import android.os.Bundle;
import android.widget.ImageView;

import com.app.tattto.util.ImageUtils;
import com.tattoomyphoto.lembark.R;

/**
 * Shows the idea image of the "ImageUrl" extra.
 */
public class MyIdeaViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_full_mage_view);
        ImageUtils.initImageLoader(getActivity()).displayImage(getIntent().getStringExtra("ImageUrl"),
                (ImageView) findViewById(R.id.img_full_photo));
        logEvent(getLocalClassName(), null);
    }
}
