/*
 * Lets the user pick a sticker from images grouped by category, shown in a grid. onCreate builds
 * the views, sets up banner and interstitial ads, loads the "oldschool" category and attaches
 * StickerItemClickListener to the grid. The five category layouts share one
 * StickerCategoryClickListener, which receives this activity. Backing out reports RESULT_CANCELED
 * to the caller. The banner follows pause, resume and destroy, and the interstitial step uses the
 * same static ImageUtils counter as the other screens.
 */
package com.app.tattto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.tattto.model.StickerAdapter;
import com.app.tattto.model.StickerItem;
import com.app.tattto.util.ImageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tattoomyphoto.lembark.R;

import java.util.ArrayList;

public class StickerListActivity extends BaseActivity {


    private LinearLayout textLove;
    private LinearLayout textDragon;
    private LinearLayout textFlower;
    private LinearLayout textAnimal;
    private LinearLayout textOther;

    private AdView bannerAd;
    InterstitialAd interstitialAd;

    private GridView gridView;

    StickerAdapter stickerAdapter;

    ImageView imgTextDragon;
    ImageView imgTextOldschool;
    ImageView imgTextLove;
    ImageView imgTextCool;
    ImageView imgTextDeath;

    /**
     * The value passed to ImageUtils.listAssets and stored on each StickerItem. It starts as
     * "oldschool", matching the oldschool image that initViews marks selected.
     */
    String currentCategory = "oldschool";

    /**
     * Parallel lists: stickers.get(i) wraps stickerPaths.get(i), and loadStickers rebuilds both
     * together.
     */
    private ArrayList<StickerItem> stickers = new ArrayList<>();
    private ArrayList<String> stickerPaths = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so a caller that started it for a
        // result gets RESULT_CANCELED with an empty intent carrying no sticker data.
        setResult(Activity.RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_make_image);
        initViews();
        initAds();

        // initViews must run before this line, because loadStickers uses stickerAdapter and
        // gridView.
        currentCategory = "oldschool";
        loadStickers(currentCategory);

        gridView.setOnItemClickListener(new StickerItemClickListener(this));

        logEvent(getLocalClassName(), null);
    }

    void loadStickers(String category) {
        // Both lists are cleared first, so switching categories replaces the grid contents instead
        // of appending to them.
        stickers.clear();
        stickerPaths.clear();
        stickerPaths.addAll(ImageUtils.listAssets(getActivity(), category));

        for (int i = 0; i < stickerPaths.size(); i++) {
            // Ids are the index as a string: three assets give ids "0", "1" and "2", each with
            // this category and its own path. The last argument is left null.
            StickerItem sticker = new StickerItem("" + i, category, stickerPaths.get(i), null);
            stickers.add(sticker);
        }
        stickerAdapter.setStickers(stickers);
        try {
            // Scrolls the grid back to the first item after the list changes.
            gridView.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        textLove = (LinearLayout) findViewById(R.id.txt_love);
        textDragon = (LinearLayout) findViewById(R.id.txt_dragon);
        textFlower = (LinearLayout) findViewById(R.id.txt_flower);
        textAnimal = (LinearLayout) findViewById(R.id.txt_animal);
        textOther = (LinearLayout) findViewById(R.id.txt_other);


        imgTextDragon = (ImageView) findViewById(R.id.img_textdragon);
        imgTextCool = (ImageView) findViewById(R.id.img_textcool);
        imgTextDeath = (ImageView) findViewById(R.id.img_textdeth);
        imgTextLove = (ImageView) findViewById(R.id.img_textlove);
        imgTextOldschool = (ImageView) findViewById(R.id.img_textoldschool);


        // Marks the oldschool image as selected to match the initial category.
        imgTextOldschool.setSelected(true);
        gridView = (GridView) findViewById(R.id.listView);
        stickerAdapter = new StickerAdapter(getActivity());
        gridView.setAdapter(stickerAdapter);

        textLove.setOnClickListener(categoryClickListener);
        textDragon.setOnClickListener(categoryClickListener);
        textFlower.setOnClickListener(categoryClickListener);
        textAnimal.setOnClickListener(categoryClickListener);
        textOther.setOnClickListener(categoryClickListener);
    }

    /**
     * Field initializers run when the activity object is constructed, before onCreate, so this
     * listener already exists when initViews attaches it to the five category layouts.
     */
    public View.OnClickListener categoryClickListener = new StickerCategoryClickListener(this);

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        try {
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
        // Pause the AdView.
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
            // Hidden right after the banner is added; StickerAdListener receives the container
            // together with this activity.
            layout.setVisibility(View.GONE);

            bannerAd.setAdListener(new StickerAdListener(this, layout));

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
            interstitialAd.setAdListener(new StickerInterstitialListener(this));

            // Loading starts here, and the isLoaded check shows the ad only if one is already
            // available at this moment.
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

    final void showInterstitialAd() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // Same every-fifth-increment rule as the other screens, counted on the shared
                // static field. StickerDismissTask runs 500 ms after the progress dialog appears.
                ImageUtils.fileCounter++;
                if (ImageUtils.fileCounter % 5 == 0 || ImageUtils.fileCounter % 5 == 5) {
                    progressDialog.show();
                    new Handler().postDelayed(new StickerDismissTask(this),
                            500);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
