/*
 * Click handler for the editor toolbar. Each button is tested with a separate if rather than
 * else-if. Every tool except effects deselects the effect image and hides the effect frame, while
 * effects shows them. Crop, save and share leave the editor or start ProcessImageTask in a given
 * mode.
 */
package com.app.tattto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class EditorClickListener implements View.OnClickListener {

    final EditorActivity activity;
    EditorClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.tattoosButton) {
            activity.effectImage.setSelected(false);
            activity.effectFrame.setVisibility(View.GONE);
            activity.openStickerList();
        }
        if (view == activity.addTextButton) {
            activity.effectImage.setSelected(false);
            activity.effectFrame.setVisibility(View.GONE);
            activity.openTextActivity();
        }
        if (view == activity.effectButton) {
            activity.effectImage.setSelected(true);
            activity.effectFrame.setVisibility(View.VISIBLE);
        }
        if (view == activity.cropButton) {
            activity.effectImage.setSelected(false);
            activity.effectFrame.setVisibility(View.GONE);

            Intent intent = new Intent(activity.getActivity(), CropActivity.class);

            Bundle b = new Bundle();
            // CropActivity receives the current image path under "Imagepath", and its result comes
            // back with request code 36556.
            b.putString("Imagepath", activity.imagePath.toString());
            intent.putExtras(b);
            activity.startActivityForResult(intent, 36556);
        }
        if (view == activity.saveButton) {

            // Mode 1 makes ProcessImageTask save when it finishes, and mode 4 makes it share.
            // deselectAll runs first, before the task captures the canvas.
            activity.deselectAll();
            new ProcessImageTask(activity, 1).execute();
            activity.showInterstitialAd();

        }

        if (view == activity.shareButton) {

            activity.deselectAll();
            new ProcessImageTask(activity, 4).execute();

        }

        if (view == activity.myWorkButton) {

            Intent intent = new Intent(activity.getActivity(), MyWorkActivity.class);
            activity.startActivity(intent);
        }
    }
}
