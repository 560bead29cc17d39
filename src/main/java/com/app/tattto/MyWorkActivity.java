/*
 * Shows the images saved in the TattooEditor folder of external storage as a grid and hosts banner
 * and interstitial ads. Each onResume rescans the folder, hands the paths to the PathAdapter and
 * switches between the grid and an empty-state text, then may run the interstitial step.
 * openViewer sends the full path list and the tapped position to MyWorkViewActivity. The banner
 * follows the activity lifecycle through pause, resume and destroy. A static counter in
 * ImageUtils, also advanced by the other screens, decides how often the interstitial step runs.
 */
package com.app.tattto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tattto.model.PathAdapter;
import com.app.tattto.util.ImageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tattoomyphoto.lembark.R;

import java.io.File;
import java.util.ArrayList;

public class MyWorkActivity extends BaseActivity {

    private GridView gridView;
    private PathAdapter adapter;
    private TextView emptyText;

    /**
     * Absolute paths in the order listFiles returned them, cleared and refilled by loadImages. The
     * same list object is given to the adapter and copied into an array for the viewer intent.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private File[] files;

    private AdView bannerAd;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        initViews();
        initAds();
    }

    @Override
    public void onDestroy() {
        try {
            // bannerAd stays null if initAds threw before creating it, because that exception is
            // only printed; the check keeps the lifecycle calls from failing.
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (bannerAd != null) {
                bannerAd.pause();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (bannerAd != null) {
                bannerAd.resume();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Rescanning on every resume picks up images saved or removed while another screen was in
        // front.
        refresh();
        showInterstitialAd();
    }

    final void openViewer(int position) {
        try {
            Intent intent = new Intent(getActivity(), MyWorkViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // The keys "img_path" and "position" must match what MyWorkViewActivity.readIntent
            // reads; position indexes into this array.
            intent.putExtra("img_path", imagePaths.toArray(new String[imagePaths.size()]));
            intent.putExtra("position", position);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refresh() {
        loadImages();
        adapter.setPaths(imagePaths);
    }

    private void initViews() {
        emptyText = (TextView) findViewById(R.id.txt_no_item);
        gridView = (GridView) findViewById(R.id.listView);
        adapter = new PathAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new WorkItemClickListener(this));
    }

    private void initAds() {
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("30BB821803A114F2848759EC1C0E4FF2")
                    .build();

            LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            bannerAd.setAdSize(AdSize.BANNER);
            bannerAd.loadAd(adRequest);
            layout.addView(bannerAd);
            // The container is hidden right after the banner is added, and the listener receives
            // it together with this activity.
            layout.setVisibility(View.GONE);

            bannerAd.setAdListener(new WorkBannerListener(this, layout));

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
            interstitialAd.setAdListener(new WorkAdListener(this));
            loadInterstitialAd();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void loadInterstitialAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("521107ABF0804862140261694566FD06")
                    .build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInterstitialAd() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // The counter is static and MyWorkViewActivity and StickerListActivity advance it
                // too, so the cadence spans screens. Counts 1 to 4 do nothing; at the fifth
                // loaded-ad pass the progress dialog is shown and WorkDismissTask is posted 500 ms
                // later. The next trigger is at 10.
                ImageUtils.fileCounter++;
                if (ImageUtils.fileCounter % 5 == 0 || ImageUtils.fileCounter % 5 == 5) {
                    progressDialog.show();
                new Handler().postDelayed(new WorkDismissTask(this),
                        500);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImages() {
        try {
            // Clearing first keeps a rescan from duplicating entries.
            imagePaths.clear();
            File mediaStorageDir = new File(Environment
                    .getExternalStorageDirectory(), "TattooEditor");

            // If the folder does not exist or is not a directory, the list stays empty and the
            // empty text is shown.
            if (mediaStorageDir.isDirectory()) {
                files = mediaStorageDir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    imagePaths.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the view state reflects whatever was collected even when
        // listing threw.
        updateEmptyView();
        logEvent(getLocalClassName(), null);
    }

    public void updateEmptyView() {
        if (imagePaths != null & imagePaths.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
