package com.app.tattto;

/**
 * Shows the editor's progress dialog on run() and hides it on hide().
 */
class ViewHelper implements Runnable {
    final EditorActivity activity;

    ViewHelper(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.show();
    }

    void hide() {
        activity.progressDialog.dismiss();
    }
}
