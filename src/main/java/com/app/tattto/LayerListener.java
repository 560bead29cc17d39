/*
 * Carries callbacks from one sticker overlay back into the editor, which owns the sticker list,
 * the frame that holds the stickers and the selected sticker.
 */
package com.app.tattto;

import com.app.tattto.view.LayerCallback;
import com.app.tattto.view.TattooOverlayView;

class LayerListener implements LayerCallback {

    final EditorActivity activity;
    final TattooOverlayView layer;
    LayerListener(EditorActivity activity, TattooOverlayView layer) {
        this.activity = activity;
        this.layer = layer;
    }


    @Override
    public void onDelete() {
        activity.stickerViews.remove(layer);
        activity.saveFrame.removeView(layer);
    }

    @Override
    public void onEdit(TattooOverlayView effectView) {

        activity.selectedView.setInEdit(false);
        activity.selectedView = effectView;
        activity.selectedView.setInEdit(true);

    }

    @Override
    public void onBringToFront(TattooOverlayView effectView) {
        // Moves the sticker to the end of the list unless it is already last. Only the list order
        // changes, not the frame's view order.
        int index = activity.stickerViews.indexOf(effectView);
        if (index == activity.stickerViews.size() - 1) {
        } else {
            TattooOverlayView temp = activity.stickerViews.remove(index);
            activity.stickerViews.add(activity.stickerViews.size(), temp);
        }
    }

}
