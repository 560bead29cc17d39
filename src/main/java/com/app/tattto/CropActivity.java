/*
 * Shows an image, given as a file path in the "Imagepath" extra, in a crop view with a free option
 * and fixed-ratio options, along with a banner ad and an interstitial ad. onCreate binds the views
 * to one shared click listener, decodes the file into the crop view, then sets up the ads. Clicks
 * and crop results go to listener objects built with this activity. The banner follows the
 * activity through onPause, onResume and onDestroy, and onResume may show the interstitial after a
 * short progress pause.
 */
package com.app.tattto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.isseiaoki.simplecropview.CropImageView;
import com.tattoomyphoto.lembark.R;
import com.app.tattto.util.ImageUtils;
import com.app.tattto.util.Logger;

import java.io.File;

public class CropActivity extends BaseActivity {

    private String imagePath = null;
    private ImageView doneButton;
    private ImageView cancelButton;
    CropImageView cropImageView;
    private LinearLayout cropFreeLayout;
    private LinearLayout crop11Layout;
    private LinearLayout crop43Layout;
    private LinearLayout crop169Layout;
    private LinearLayout crop34Layout;
    private LinearLayout crop916Layout;


    private AdView bannerAd;
    InterstitialAd interstitialAd;


    /**
     * Must run after setContentView. clickListener is a field initializer, so it already exists
     * when it is attached here to the buttons and every ratio option.
     */
    private void initViews() {

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        doneButton = (ImageView) findViewById(R.id.img_done);
        cancelButton = (ImageView) findViewById(R.id.img_cancel);
        cropFreeLayout = (LinearLayout) findViewById(R.id.txt_crop_free);
        crop11Layout = (LinearLayout) findViewById(R.id.txt_crop_11);
        crop43Layout = (LinearLayout) findViewById(R.id.txt_crop_43);
        crop169Layout = (LinearLayout) findViewById(R.id.txt_crop_169);
        crop34Layout = (LinearLayout) findViewById(R.id.txt_crop_34);
        crop916Layout = (LinearLayout) findViewById(R.id.txt_crop_916);

        doneButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        cropFreeLayout.setOnClickListener(clickListener);
        crop11Layout.setOnClickListener(clickListener);
        crop43Layout.setOnClickListener(clickListener);
        crop169Layout.setOnClickListener(clickListener);
        crop34Layout.setOnClickListener(clickListener);
        crop916Layout.setOnClickListener(clickListener);
    }

    /**
     * All ad setup sits in one try, so a failure at any step only prints the stack trace and can
     * leave bannerAd or interstitialAd null, which the later null checks allow for.
     */
    private void initAds() {
        try {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("30BB821803A114F2848759EC1C0E4FF2").build();
            LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.layout);
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            bannerAd.setAdSize(AdSize.BANNER);
            bannerAd.loadAd(adRequest);
            bannerLayout.addView(bannerAd);
            // The container starts hidden and becomes visible only in onAdLoaded, so no empty slot
            // shows while loading or after a failure.
            bannerLayout.setVisibility(View.GONE);

            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Logger.error("Admobs Status", "Loaded");
                    bannerLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    bannerLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
            // Closing an ad and failing to load both call loadInterstitialAd, so another request
            // is made right away in either case.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    loadInterstitialAd();
                }

            });
            // The show happens here only if an ad is already loaded at this point; otherwise
            // showing is left to showInterstitialAd, called from onResume.
            loadInterstitialAd();
            if (interstitialAd.isLoaded())
                interstitialAd.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Loads into the existing interstitialAd, so initAds must have created it first; if it is
     * null, the call throws and the error is only printed.
     */
    final void loadInterstitialAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("521107ABF0804862140261694566FD06").build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Increments the shared ImageUtils.fileCounter only when an ad is loaded and acts on multiples
     * of five. For example, counts 1 to 4 do nothing, while count 5 shows the inherited
     * progressDialog and posts CropDismissTask to run 500 ms later.
     */
    final void showInterstitialAd() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                ImageUtils.fileCounter++;
                if (ImageUtils.fileCounter % 5 == 0 || ImageUtils.fileCounter % 5 == 5) {
                    progressDialog.show();
                    new Handler().postDelayed(new CropDismissTask(this), 500);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Each listener is built at construction with this activity. clickListener is attached to the
     * views in initViews, and the two crop-library callbacks are held for the crop view's crop and
     * save operations.
     */
    public View.OnClickListener clickListener = new CropClickListener(this);
    final com.isseiaoki.simplecropview.callback.CropCallback cropStateListener = new CropCallbackAdapter(this);
    final com.isseiaoki.simplecropview.callback.SaveCallback cropEventListener = new CropSaveListener(this);

    /**
     * Returns the same Uri on every call: a file named "cropped" in the app cache directory.
     */
    public Uri getCroppedImageUri() {
        return Uri.fromFile(new File(getActivity().getCacheDir(), "cropped"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        logEvent(getLocalClassName(), null);
        initViews();
        try {
            // getExtras returns null when the intent carries no extras, so containsKey then throws
            // and the catch below finishes the activity.
            Bundle b = getIntent().getExtras();
            if (b.containsKey("Imagepath")) {
                imagePath = b.getString("Imagepath");
                Logger.error("CroppedImagePath", "" + imagePath);
                if (imagePath == null)
                    finish();
                if (imagePath != null && imagePath.trim().length() > 0) {
                    File file = new File(imagePath);
                    if (file.exists()) {

                        // By decoding the path to the bitmap
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                        // decodeFile returns null when the file cannot be decoded as an image, so
                        // only that case shows the toast. A path to a missing file leaves the view
                        // empty with no message.
                        if (bitmap != null) {
                            cropImageView.setImageBitmap(bitmap);
                        }
                        else
                            ImageUtils.showToast(getActivity(), "Image not found");
                    }
                }
            } else {
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        // Runs whatever happened to the image load. finish only schedules closing, so ads are
        // still set up after it is called.
        initAds();
    }

    /**
     * bannerAd stays null if initAds failed before creating it, so the check guards the destroy
     * that runs before the superclass teardown.
     */
    @Override
    public void onDestroy() {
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
        // The banner is paused before the superclass pause, with the same null guard as onDestroy.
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
        // The banner is resumed and then showInterstitialAd runs, so each return to this screen
        // counts toward the every-fifth interstitial.
        super.onResume();
        try {
            if (bannerAd != null) {
                bannerAd.resume();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        showInterstitialAd();
    }

}
