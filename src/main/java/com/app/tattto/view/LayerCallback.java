package com.app.tattto.view;

/**
 * What a TattooOverlayView reports to the editor that holds it.
 */
public interface LayerCallback {
    void onDelete();

    void onEdit(TattooOverlayView view);

    void onBringToFront(TattooOverlayView view);
}
