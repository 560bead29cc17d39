/*
 * Handles clicks on the crop screen's controls by view id. Done starts the crop on the activity's
 * crop view, cancel finishes with RESULT_CANCELED, and each ratio button switches the crop view's
 * mode. Every ratio button except the square one calls showInterstitialAd first. Any exception
 * inside is printed and swallowed, so a failed click leaves the screen running.
 */
package com.app.tattto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.tattoomyphoto.lembark.R;

class CropClickListener implements View.OnClickListener {
    final CropActivity activity;

    CropClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Ids that match no case fall out of the switch and do nothing.
            switch (v.getId()) {
                case R.id.img_done:
                    // Passes the target URI from getCroppedImageUri and both listeners to startCrop() on
                    // the crop view.
                    activity.cropImageView.startCrop(activity.getCroppedImageUri(), activity.cropStateListener, activity.cropEventListener);
                    break;
                case R.id.img_cancel:
                    // Returns RESULT_CANCELED with an empty intent.
                    Intent intent = new Intent();
                    activity.setResult(Activity.RESULT_CANCELED, intent);
                    activity.finish();
                    break;
                case R.id.txt_crop_free:
                    // The ad call comes before the mode change. If it throws, control jumps to the
                    // catch and setCropMode is skipped, so the old mode stays.
                    activity.showInterstitialAd();
                    activity.cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.txt_crop_43:
                    activity.showInterstitialAd();
                    activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.txt_crop_34:
                    activity.showInterstitialAd();
                    activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.txt_crop_169:
                    activity.showInterstitialAd();
                    activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case R.id.txt_crop_916:
                    activity.showInterstitialAd();
                    activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.txt_crop_11:
                    // Square is the only ratio that changes mode without an ad call.
                    activity.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
