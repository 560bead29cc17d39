package com.app.tattto;

import android.view.View;

class TextDialogCancelListener implements View.OnClickListener {

    final TextToolbarClickListener parent;
    final c.a.a.a_2 dialog;

    TextDialogCancelListener(TextToolbarClickListener parentClick, c.a.a.a_2 dialog1) {
        this.parent = parentClick;
        this.dialog = dialog1;
    }

    /**
     * Only calls b() on the dialog; the preview text is left unchanged.
     */
    @Override
    public void onClick(View v) {
        this.dialog.b();
    }

}
