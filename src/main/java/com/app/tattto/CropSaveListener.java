package com.app.tattto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.tattto.util.FileUtils;
import com.app.tattto.util.Logger;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.File;

class CropSaveListener implements SaveCallback {
    final CropActivity activity;

    CropSaveListener(CropActivity activity) {
        this.activity = activity;
    }

    /**
     * A result is sent back only if the saved file exists: RESULT_OK with its absolute path
     * under "imageUri", and then the activity finishes. FileUtils.getPath must not return null,
     * since new File(null) throws.
     */
    @Override
    public void onSuccess(Uri uri) {
        File file = new File(FileUtils.getPath(activity.getActivity(), uri));
        Logger.error("SaveCallback", "fileUri : " + file.getAbsolutePath());
        if (file != null) {
            try {
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("imageUri", file.getAbsolutePath());
                    activity.setResult(Activity.RESULT_OK, intent);
                    Logger.error("SaveCallback", "onSucces=" + uri.getPath());
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError() {
        Logger.error("SaveCallback", "onError");
    }
}
