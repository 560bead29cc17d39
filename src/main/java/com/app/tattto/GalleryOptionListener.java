/*
 * Handles the gallery choice in the image-source dialog. It closes the dialog, then opens the
 * gallery picker if storage write permission is held, and otherwise has the dashboard request that
 * permission first.
 */
package com.app.tattto;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

class GalleryOptionListener implements View.OnClickListener {

    final DashboardClickListener outer;
    final Dialog dialog;
    GalleryOptionListener(DashboardClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(outer.activity.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            outer.activity.pickImageFromGallery();
        } else {
            outer.activity.requestStoragePermission();
        }
    }
}
