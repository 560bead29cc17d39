/*
 * Custom View that keeps one float position and turns it into an int only when the value is read.
 * Touches set the position from the x coordinate and tell the single registered listener, and
 * onDraw paints track, filled part and thumb from that same position. Because setValueRange
 * neither moves the thumb nor redraws, changing the range keeps the thumb in place and changes the
 * value it reports.
 */
package com.app.material;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A plain horizontal slider: a track and a thumb at a position from 0 to 1, which maps onto an int
 * value in the slider's range. A touch or drag moves the thumb and reports the change.
 */
public class Slider extends View {

    private int minValue = 0;
    private int maxValue = 100;
    private float position = 0;
    private OnPositionChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValueRange(int min, int max) {
        minValue = min;
        maxValue = max;
    }

    public void setValue(int value) {
        // Not clamped, so a value outside the range gives a position outside 0 to 1; with range 10
        // to 80, 45 gives 0.5.
        position = (value - minValue) / (float) (maxValue - minValue);
        invalidate();
    }

    public int getValue() {
        // Rounds to the nearest int: range 0 to 25 at position 0.3 gives round(7.5) = 8.
        return Math.round(minValue + (maxValue - minValue) * position);
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getHeight() / 2f;
        // Width 300 and height 40 give radius 20 and a track from 20 to 280; a touch at x 150
        // gives 130 / 260 = 0.5, and any touch past an end clamps to 0 or 1.
        float newPosition = Math.max(0, Math.min(1, (event.getX() - radius) / (getWidth() - 2 * radius)));
        // A touch that leaves the position as it was, such as a drag past an end, sends no
        // callback.
        if (newPosition != position) {
            float oldPosition = position;
            // Read before position changes so the callback gets the value the thumb had.
            int oldValue = getValue();
            position = newPosition;
            invalidate();
            if (listener != null) {
                listener.onPositionChanged(this, oldPosition, newPosition, oldValue, getValue());
            }
        }
        // Returning true for every event, the first touch included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // Uses the same mapping as onTouchEvent, so the thumb sits where the finger is.
        float x = radius + position * (getWidth() - 2 * radius);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius / 3);
        // The grey full track is drawn first so the coloured part before the thumb covers it.
        canvas.drawLine(radius, radius, getWidth() - radius, radius, paint);
        paint.setColor(Color.rgb(0xe7, 0x3a, 0x3d));
        canvas.drawLine(radius, radius, x, radius, paint);
        canvas.drawCircle(x, radius, radius * 0.8f, paint);
    }
}
