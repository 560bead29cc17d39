/*
 * Shares the image the activity is showing: a tap offers a chooser of apps that accept images and
 * passes them currentPath as a file: Uri.
 */
package com.app.tattto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class WorkViewShareClick implements View.OnClickListener {
    final MyWorkViewActivity activity;

    WorkViewShareClick(MyWorkViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // A null currentPath makes the File constructor throw.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.currentPath)));
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
