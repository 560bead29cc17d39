/*
 * Clears every sticker selection whenever a touch starts or ends on the watched view. Every case
 * returns false, so the touch is not consumed and the view and other handlers still receive it.
 */
package com.app.tattto;

import android.view.MotionEvent;
import android.view.View;

class EditorTouchListener implements View.OnTouchListener {

    final EditorActivity activity;
    EditorTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {

            case MotionEvent.ACTION_DOWN: {
                activity.deselectAll();

                return false;

            }

            case MotionEvent.ACTION_UP: {

                activity.deselectAll();

                return false;
            }

            default:
                return false;

        }
    }
}
