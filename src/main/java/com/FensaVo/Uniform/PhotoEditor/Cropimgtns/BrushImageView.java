/*
 * Draws nothing but outlines. The caller moves the cursor by setting the public fields, which do
 * not redraw by themselves, so it must call invalidate or setMODE afterwards.
 */
package com.FensaVo.Uniform.PhotoEditor.Cropimgtns;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The background eraser's brush cursor: a circle of radius drawn offset above the finger at
 * centerX, centerY, where the stroke lands. Mode 0 hides it.
 */
public class BrushImageView extends View {

    public float offset, centerX, centerY, radius;
    public int mode;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke style makes both circles outlines 3 pixels wide.
        paint.setStrokeWidth(3);
    }

    public void setMODE(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mode != 0) {
            // Example: centerY 500 and offset 150 put the circle of the given radius around y 350,
            // above the finger.
            canvas.drawCircle(centerX, centerY - offset, radius, paint);
            // A dot marks the finger below the circle.
            canvas.drawCircle(centerX, centerY, 6, paint);
        }
    }
}
