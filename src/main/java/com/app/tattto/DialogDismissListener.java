/*
 * Cancel button of the image-source dialog. It only dismisses the dialog; the stored outer
 * listener is never used.
 */
package com.app.tattto;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final DashboardClickListener outer;
    final Dialog dialog;
    DialogDismissListener(DashboardClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
