package com.app.tattto;

import android.view.View;

class TextDialogCancelListener implements View.OnClickListener {

    final TextToolbarClickListener parent;
    final me.drakeet.materialdialog.MaterialDialog dialog;

    TextDialogCancelListener(TextToolbarClickListener parent, me.drakeet.materialdialog.MaterialDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    /**
     * Only calls dismiss() on the dialog; the preview text is left unchanged.
     */
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
