// Stand-in for SimpleCropView's CropImageView (not served): shows the picture; the crop frame is the
// largest centred rectangle of the mode's ratio (FREE: the whole picture), drawn over it; startCrop really
// crops to it and writes the result as PNG to the file of the save Uri.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.FileOutputStream;

public class CropImageView extends ImageView {

    public enum CropMode {
        FREE(0, 0), SQUARE(1, 1), RATIO_4_3(4, 3), RATIO_3_4(3, 4), RATIO_16_9(16, 9), RATIO_9_16(9, 16);

        final int width;
        final int height;

        CropMode(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private final Paint framePaint = new Paint();

    {
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** The crop frame in the bitmap's pixels. */
    private Rect frame() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Unlike SimpleCropView, where the user can drag and resize the frame, this frame is
        // fixed.
        if (cropMode != CropMode.FREE) {
            width = Math.min(width, bitmap.getHeight() * cropMode.width / cropMode.height);
            height = width * cropMode.height / cropMode.width;
        }
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            RectF shown = new RectF(frame());
            getImageMatrix().mapRect(shown);
            canvas.drawRect(shown, framePaint);
        }
    }

    /**
     * Unlike SimpleCropView, which crops and saves in the background, this runs on the calling
     * thread; it writes to the Uri's path, so a content Uri fails where the library uses the
     * content resolver.
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Bitmap cropped;
        try {
            Rect frame = frame();
            cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
        } catch (Exception e) {
            cropCallback.onError();
            return;
        }
        cropCallback.onSuccess(cropped);
        try (FileOutputStream out = new FileOutputStream(saveUri.getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            saveCallback.onError();
            return;
        }
        saveCallback.onSuccess(saveUri);
    }
}
