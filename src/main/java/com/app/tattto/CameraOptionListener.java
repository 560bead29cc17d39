/*
 * Handles the camera choice in the image-source dialog. It closes the dialog, then opens the
 * camera if external storage write permission is already granted, and otherwise asks the dashboard
 * to request that permission.
 */
package com.app.tattto;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

class CameraOptionListener implements View.OnClickListener {

    final DashboardClickListener outer;
    final Dialog dialog;
    CameraOptionListener(DashboardClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(outer.activity.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            outer.activity.openCamera();
        } else {
            outer.activity.requestStoragePermission();
        }
    }
}
