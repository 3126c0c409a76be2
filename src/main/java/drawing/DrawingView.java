/*
 * Keeps a list of drawables whose bounds are its whole state. setImage appends one and sizes it,
 * onDraw paints the list in order so later images cover earlier ones, and touch input changes only
 * the last one's bounds. Every touch event goes to the scale detector first, then a one-finger
 * move shifts the bounds by the distance since the previous event. lastX and lastY are updated on
 * every event, so the first move after a press starts from the press point.
 */
package drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;

/**
 * The suit editor's face layer: the images it holds, drawn in order at their bounds. A drag moves
 * the newest and a pinch scales it.
 */
public class DrawingView extends View {

    /**
     * The number of images, shared by every DrawingView.
     */
    public static int itemCount;
    /**
     * List order is paint order; the last element is the one that gestures act on.
     */
    public ArrayList<Drawable> items = new ArrayList<Drawable>();
    /**
     * Pointer position of the previous touch event; drag offsets are measured from it.
     */
    public float lastX, lastY;
    public ScaleGestureDetector scaleDetector;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (items.size() > 0) {
                    // Scales the newest image about its centre.
                    Drawable d = items.get(items.size() - 1);
                    Rect b = d.getBounds();
                    float f = detector.getScaleFactor();
                    // Half the new size: a 100x60 box with factor 1.2 gives w=60 and h=36, so it
                    // becomes 120x72 around the same centre. Truncating to int can lose a pixel.
                    int w = (int) (b.width() * f / 2), h = (int) (b.height() * f / 2);
                    d.setBounds(b.centerX() - w, b.centerY() - h, b.centerX() + w, b.centerY() + h);
                    invalidate();
                }
                // Returning true tells the detector the step was handled, so the next factor is
                // relative to this new size.
                return true;
            }
        });
    }

    /**
     * Adds an image a third of the screen wide, centred at the top.
     */
    public void setImage(Context context, Drawable drawable) {
        int w = context.getResources().getDisplayMetrics().widthPixels / 3;
        // Height keeps the image's aspect ratio: w=360 for a 200x100 image gives h=180. Math.max
        // keeps the divisor at least 1, so a zero intrinsic width cannot divide by zero.
        int h = w * drawable.getIntrinsicHeight() / Math.max(1, drawable.getIntrinsicWidth());
        // getWidth() is 0 before the view is laid out, and the max then places the image at the
        // left edge.
        int left = Math.max(0, (getWidth() - w) / 2);
        drawable.setBounds(left, 0, left + w, h);
        items.add(drawable);
        // The static count is overwritten with this view's list size, so with several views it
        // holds the size from whichever added last.
        itemCount = items.size();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Drawable drawable : items) {
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Requiring exactly one pointer keeps a pinch from also dragging.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && items.size() > 0) {
            Drawable d = items.get(items.size() - 1);
            // A copy is offset because changing the Rect that getBounds returns would skip
            // setBounds and its change notification.
            Rect b = d.copyBounds();
            b.offset((int) (event.getX() - lastX), (int) (event.getY() - lastY));
            d.setBounds(b);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        // Consuming every event keeps the later move and up events coming to this view.
        return true;
    }
}
