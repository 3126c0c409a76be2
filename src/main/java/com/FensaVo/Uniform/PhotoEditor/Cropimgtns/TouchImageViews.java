/*
 * Keeps one Matrix that both gestures edit in place. The scale detector sees every event first;
 * then a single-finger move translates the image by the distance since the last event.
 */
package com.FensaVo.Uniform.PhotoEditor.Cropimgtns;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The suit editor's crop dialog image: one finger drags it (while pan is on) and two fingers zoom
 * it, before the dialog's yes captures what shows.
 */
public class TouchImageViews extends ImageView {

    public Matrix matrix = new Matrix();
    public boolean pan = true;
    public PointF last = new PointF();
    public ScaleGestureDetector scaleDetector;

    public TouchImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies the image matrix only with the MATRIX scale type, so without this
        // setImageMatrix would have no effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Example: with last at 100, 200, a move to 130, 190 shifts the image by 30, -10.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pan && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
            setImageMatrix(matrix);
        }
        // Updated on every event, including the first down, so the first move is measured from
        // where the finger landed.
        last.set(event.getX(), event.getY());
        // Returning true, including for the down event, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}
