/*
 * A full-screen viewer that pages through saved images with a ViewPager, starting at the image the
 * caller chose. onCreate reads the path array and position from the intent, then builds the pager
 * and the delete and share buttons. It then asks for write-storage permission, logs the screen and
 * sets up ads. Permission results come back through onRequestPermissionsResult, which hands them
 * to EasyPermissions so that it calls onPermissionsGranted or onPermissionsDenied on this
 * activity. Button and page-change handling is delegated to listener classes that receive this
 * activity.
 */
package com.app.tattto;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.tattto.util.ImageUtils;
import com.app.tattto.util.Logger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tattoomyphoto.lembark.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MyWorkViewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private String className = this.getClass().getSimpleName();
    private ImageView shareButton;
    private ImageView deleteButton;
    private AdView bannerAd;

    ArrayList<String> imagePaths;
    /**
     * Index into imagePaths of the image shown at start; it stays 0 when the intent carries no
     * position.
     */
    int currentPosition = 0;
    String currentPath = "";
    InterstitialAd interstitialAd;


    ViewPager viewPager;

    private void readIntent() {
        try {
            // Without extras there is nothing to show, so the activity finishes. finish only
            // schedules the close, so onCreate still goes on to setupViews.
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("img_path")) {
                    String[] strings = getIntent().getStringArrayExtra("img_path");
                    imagePaths = new ArrayList<>(Arrays.asList(strings));
                }
                if (getIntent().getExtras().containsKey("position")) {
                    currentPosition = getIntent().getIntExtra("position", 0);
                    // Relies on img_path having been read above. An out-of-range position throws,
                    // the catch swallows it, and currentPath stays empty.
                    currentPath = imagePaths.get(currentPosition);
                }
            } else {
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setupViews() {
        deleteButton = (ImageView) findViewById(R.id.img_delete);
        shareButton = (ImageView) findViewById(R.id.img_share);

        ImagePagerAdapter adapter = new ImagePagerAdapter(this, getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter. readIntent has to run before this method so that currentPosition is already
        // set.
        viewPager.setCurrentItem(currentPosition);

        deleteButton.setOnClickListener(new WorkViewDeleteClick(this));

        shareButton.setOnClickListener(new WorkViewShareClick(this));

        viewPager.addOnPageChangeListener(new WorkViewPageListener(this));
    }

    private void requestStoragePermission() {
        try {
            // Requests the permission only when it is not already held. 1010 is the request code
            // passed back to onPermissionsGranted and onPermissionsDenied, and the string is the
            // rationale shown to the user.
            if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(getActivity(),
                        getString(R.string.permission_write),
                        1010,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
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
            // Hidden at once; MyWorkAdListener receives the container along with this activity.
            layout.setVisibility(View.GONE);

            bannerAd.setAdListener(new MyWorkAdListener(this, layout));

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
            interstitialAd.setAdListener(new MyWorkInterstitialListener(this));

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
                // Uses the static counter shared with the other screens. The progress dialog is
                // shown and MyWorkDismissTask posted 500 ms later only when the increment lands on
                // a multiple of 5, such as 5 or 10.
                ImageUtils.fileCounter++;

                if (ImageUtils.fileCounter % 5 == 0 || ImageUtils.fileCounter % 5 == 5) {
                    progressDialog.show();
                    new Handler().postDelayed(new MyWorkDismissTask(this), 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_view);

        // Order matters: the intent must be read before the pager is built, and the views must
        // exist before listeners are attached to them.
        readIntent();
        setupViews();
        requestStoragePermission();

        logEvent(getLocalClassName(), null);
        initAds();
    }

    @Override
    public void onDestroy() {
        try {
            // Null when initAds threw before creating the banner, because that exception is only
            // printed.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions match request code 1010 and call back
        // onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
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

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Logger.debug("EasyPermissions", "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Logger.debug("EasyPermissions", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // If the user chose never to be asked again, EasyPermissions shows the write rationale
        // with Settings and Cancel buttons. The null listener means nothing extra runs on Cancel.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(), getString(R.string.permission_write),
                R.string.SETTING,
                R.string.CANCEL, null, perms);
    }
}
