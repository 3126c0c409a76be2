/*
 * Adds what the eraser needs to map view points to bitmap points. It also adds scaleImage, which
 * lays the image out and remembers the request, so onSizeChanged can repeat it once the view has
 * its size.
 */
package com.FensaVo.Uniform.PhotoEditor.Cropimgtns;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * The background eraser's image. Its matrix is a uniform zoom plus a translation, so a view point p
 * lies on bitmap point (p - getTransForm()) / getCurrentZoom(). Two fingers zoom it; one finger
 * pans it only while setPan(true).
 */
public class TouchImageEraser extends TouchImageViews {

    public float[] values = new float[9];
    /**
     * The arguments of the last scaleImage, applied again once the view has its size.
     */
    public float[] fit;

    public TouchImageEraser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getCurrentZoom() {
        matrix.getValues(values);
        // MSCALE_X alone gives the zoom, because the gestures only scale uniformly and translate.
        return values[Matrix.MSCALE_X];
    }

    public PointF getTransForm() {
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    /**
     * Centres the image (fitted to the view when fitToView), then zooms it by scale about the point
     * at focusX, focusY, given as fractions of the view's size.
     */
    public void scaleImage(float scale, float focusX, float focusY, boolean fitToView) {
        // Stored before the size check, so a call made before layout still takes effect later.
        fit = new float[]{scale, focusX, focusY, fitToView ? 1 : 0};
        Drawable drawable = getDrawable();
        int width = getWidth(), height = getHeight();
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        // Example: a 1080x1920 view and a 540x960 image fit at base 2 with no offset. Scale 1.5
        // about focus 0.5, 0.5 then gives zoom 3 and translation -270, -480, so view point 0, 0 is
        // bitmap point 90, 160.
        float base = fitToView ? Math.min(width / dw, height / dh) : 1f;
        matrix.setScale(base, base);
        matrix.postTranslate((width - dw * base) / 2, (height - dh * base) / 2);
        matrix.postScale(scale, scale, width * focusX, height * focusY);
        setImageMatrix(matrix);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (fit != null) {
            // Every later size change replays the stored call, which resets the matrix and
            // discards any zoom and pan done by fingers since.
            scaleImage(fit[0], fit[1], fit[2], fit[3] == 1);
        }
    }
}
