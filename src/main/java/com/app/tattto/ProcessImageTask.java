/*
 * Runs one editor export in the background. onPreExecute shows the activity's progress helper, and
 * doInBackground checks that the canvas bitmap exists and has bytes. Post-execute then hides the
 * helper and calls save, wallpaper or share according to the mode. The check's result is only
 * logged, and the mode action runs either way.
 */
package com.app.tattto;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.app.tattto.util.Logger;

/**
 * Checks the canvas bitmap in the background, then saves, sets or shares it depending on the mode.
 */
class ProcessImageTask extends AsyncTask<Integer, Void, Boolean> {

    final EditorActivity activity;
    /**
     * Chooses the action taken on completion: 1 saves, 3 sets the wallpaper and 4 shares. Any
     * other value does nothing beyond hiding the helper.
     */
    int mode = -1;

    public ProcessImageTask(EditorActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    protected Boolean runInBackground(Integer... params) {
        Boolean result = false;

        // The capture runs on the background thread. A null bitmap or a zero byte count makes the
        // result false, which is logged but never read by handlePostExecute.
        Bitmap saveBitmap = activity.getCanvasBitmap();

        if (saveBitmap != null && saveBitmap.getByteCount() > 0) {
            result = true;
            Logger.error("ProcessImageTask", "doInBackground=true");
        } else {
            Logger.error("ProcessImageTask", "doInBackground=false");
        }

        return result;
    }

    protected void handleCancelled(Boolean result) {
        super.onCancelled(result);
        Logger.error("ProcessImageTask", "onCancelled arg");
    }

    protected void handlePostExecute(Boolean result) {
        Logger.error("ProcessImageTask", "onPostExecute");
        activity.viewHelper.hide();

        switch (mode) {

            case 1:
                activity.saveImage();
                break;

            case 3:
                activity.setAsWallpaper();
                break;

            case 4:
                activity.shareImage();
                break;

            default:
                break;

        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Every finish path balances this run() with one viewHelper.hide(): post-execute, or on
        // cancel the no-argument onCancelled() that super.onCancelled(result) calls.
        activity.viewHelper.run();
        Logger.error("ProcessImageTask", "onPreExecute");
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Logger.error("ProcessImageTask", "onCancelled");

        activity.viewHelper.hide();
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        return runInBackground(params);
    }

    @Override
    protected void onCancelled(Boolean result) {
        handleCancelled(result);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handlePostExecute(result);
    }

}
