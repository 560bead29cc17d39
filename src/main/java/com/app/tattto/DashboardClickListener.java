/*
 * Single click handler for the dashboard, which acts according to which of the activity's views
 * was tapped. The idea and work entries open their activities, and the rate text opens the store
 * page for this app. The start entry shows a source dialog whose three buttons get their own
 * listeners. The three promoted-app slots open the store for the package that AppRequestHandler
 * saved. Views are compared by identity, so a view not in this chain has no effect.
 */
package com.app.tattto;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.tattto.util.ImageUtils;
import com.app.tattto.util.PrefUtils;
import com.tattoomyphoto.lembark.R;

class DashboardClickListener implements View.OnClickListener {

    final DashboardActivity activity;

    DashboardClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.ideaLayout) {

            Intent intent = new Intent(activity.getActivity(), MyIdeaActivity.class);
            activity.startActivity(intent);

        } else if (view == activity.rateText) {
            ImageUtils
                    .openPlayStore(activity.getActivity(), activity.getPackageName());

        } else if (view == activity.myWorkLayout) {
            Intent intent = new Intent(activity.getActivity(), MyWorkActivity.class);
            activity.startActivity(intent);

        } else if (view == activity.startLayout) {
            // Building the dialog is wrapped so that any failure only prints the trace. A null
            // from findViewById would throw here when its listener is set.
            try {
                final Dialog dialog = new Dialog(activity.getActivity());

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_image_selation);
                LinearLayout camera = (LinearLayout) dialog.findViewById(R.id.txt_camera);
                LinearLayout gallery = (LinearLayout) dialog.findViewById(R.id.txt_gallery);
                ImageView cancel = (ImageView) dialog.findViewById(R.id.txt_cancel);

                // All three listeners share this dialog and each dismisses it before acting, so no
                // choice leaves it open.
                cancel.setOnClickListener(new DialogDismissListener(this, dialog));
                camera.setOnClickListener(new CameraOptionListener(this, dialog));
                gallery.setOnClickListener(new GalleryOptionListener(this, dialog));

                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view == activity.appLayout1) {

            // The network is checked before opening the store; when offline, a connection-required
            // toast is shown instead.
            if (ImageUtils.isNetworkAvailable(activity.getActivity())) {

                // If no package was saved for this slot, the default is this app's own package, so
                // the store opens this app's page.
                ImageUtils.openPlayStore(
                        activity.getActivity(),
                        PrefUtils.getString(
                                activity.getActivity(),
                                "Tattoo Editor:PREF_APP_PACKAGE_1",
                                activity.getPackageName())
                );
            } else {
                ImageUtils.showToast(activity.getActivity(),
                        activity.getString(R.string.connection_required));
            }


        } else if (view == activity.appLayout2) {
            if (ImageUtils.isNetworkAvailable(activity.getActivity())) {

                // Same as slot 1, reading the package saved under key 2.
                ImageUtils.openPlayStore(
                        activity.getActivity(),
                        PrefUtils.getString(
                                activity.getActivity(),
                                "Tattoo Editor:PREF_APP_PACKAGE_2",
                                activity.getPackageName())
                );
            } else {
                ImageUtils.showToast(activity.getActivity(),
                        activity.getString(R.string.connection_required));
            }


        } else if (view == activity.appLayout3) {

            if (ImageUtils.isNetworkAvailable(activity.getActivity())) {

                // Same as slot 1, reading the package saved under key 3.
                ImageUtils.openPlayStore(
                        activity.getActivity(),
                        PrefUtils.getString(
                                activity.getActivity(),
                                "Tattoo Editor:PREF_APP_PACKAGE_3",
                                activity.getPackageName())
                );
            } else {
                ImageUtils.showToast(activity.getActivity(),
                        activity.getString(R.string.connection_required));
            }

        }
    }
}
