package com.app.tattto;

import android.view.View;
import android.widget.EditText;

import com.app.tattto.util.ImageUtils;

class TextDialogOkListener implements View.OnClickListener {
    final TextToolbarClickListener parent;
    final EditText editText;
    final me.drakeet.materialdialog.MaterialDialog dialog;

    TextDialogOkListener(TextToolbarClickListener parent, EditText editText, me.drakeet.materialdialog.MaterialDialog dialog) {
        this.parent = parent;
        this.editText = editText;
        this.dialog = dialog;
    }

    /**
     * Blank input, or an exception while reading it, leaves the preview empty rather than keeping
     * the old text. dismiss() on the dialog runs in every case.
     */
    @Override
    public void onClick(View view) {
        try {
            if (ImageUtils.isNotBlank(editText.getText().toString())) {
                parent.activity.previewText.setText(editText.getText());
            } else {
                parent.activity.previewText.setText("");
            }
        } catch (Exception e) {
            parent.activity.previewText.setText("");
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
