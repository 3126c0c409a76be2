// Stand-in for the image cropper library's view (not available): shows the image fitted to the view
// with the crop window outlined; a drag moves the window or sizes it by an edge or a corner; rotate, flip
// and crop work on the held bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    public enum ScaleType { CENTER_INSIDE }

    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { ON_TOUCH }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    // A crop's outcome: always the bitmap, no error, no uri, sample size 1.
    public static class CropResult {
        public Bitmap bitmap;

        public Exception getError() { return null; }

        public Uri getUri() { return null; }

        public Bitmap getBitmap() { return bitmap; }

        public int getSampleSize() { return 1; }
    }

    // The image as turned by rotate and flip, and the crop window in its pixels.
    public Bitmap bitmap;
    public final Rect cropRect = new Rect();
    public ScaleType scaleType = ScaleType.CENTER_INSIDE;
    public CropShape cropShape = CropShape.RECTANGLE;
    public Guidelines guidelines = Guidelines.ON_TOUCH;
    public int aspectX = 1, aspectY = 1;
    public boolean fixAspectRatio, flippedHorizontally, flippedVertically;
    public boolean showCropOverlay = true, showProgressBar = true, autoZoomEnabled = true;
    public int maxZoom = 4;
    public OnCropImageCompleteListener cropListener;
    public final Paint linePaint = new Paint();
    // Where the drag began, in view pixels, the window then, and the edges it holds (none: it moves).
    public float downX, downY;
    public final Rect startRect = new Rect();
    public boolean holdLeft, holdTop, holdRight, holdBottom, holdWindow;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
    }

    public void setScaleType(ScaleType t) { scaleType = t; invalidate(); }
    public ScaleType getScaleType() { return scaleType; }
    public void setCropShape(CropShape s) { cropShape = s; invalidate(); }
    public CropShape getCropShape() { return cropShape; }
    /**
     * Stored only: onDraw never draws guidelines, while the library's view shows them as this
     * setting says.
     */
    public void setGuidelines(Guidelines g) { guidelines = g; }
    public Guidelines getGuidelines() { return guidelines; }
    public Pair<Integer, Integer> getAspectRatio() { return new Pair<>(aspectX, aspectY); }
    public boolean isFixAspectRatio() { return fixAspectRatio; }
    // One finger only here.
    public void setMultiTouchEnabled(boolean b) { }
    public void setShowCropOverlay(boolean b) { showCropOverlay = b; invalidate(); }
    public boolean isShowCropOverlay() { return showCropOverlay; }
    /**
     * Stored only: no progress bar is ever shown here, while the library's view shows one during
     * loading and cropping.
     */
    public void setShowProgressBar(boolean b) { showProgressBar = b; }
    public boolean isShowProgressBar() { return showProgressBar; }
    /**
     * Stored only, as is maxZoom: this view never zooms, while the library's view zooms in on a
     * small crop window up to maxZoom.
     */
    public void setAutoZoomEnabled(boolean b) { autoZoomEnabled = b; }
    public boolean isAutoZoomEnabled() { return autoZoomEnabled; }
    public void setMaxZoom(int z) { maxZoom = z; }
    public int getMaxZoom() { return maxZoom; }
    public boolean isFlippedHorizontally() { return flippedHorizontally; }
    public boolean isFlippedVertically() { return flippedVertically; }
    // No image loads from a uri here.
    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener l) { }
    public void setOnCropImageCompleteListener(OnCropImageCompleteListener l) { cropListener = l; }

    // Also fixes the ratio, as the library does.
    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        fixAspectRatio = true;
        resetWindow();
    }

    public void setFixedAspectRatio(boolean b) {
        fixAspectRatio = b;
        resetWindow();
    }

    // Setting a flip state that differs from the current one flips the image.
    public void setFlippedHorizontally(boolean b) {
        if (b != flippedHorizontally) flipImageHorizontally();
    }

    public void setFlippedVertically(boolean b) {
        if (b != flippedVertically) flipImageVertically();
    }

    public void setImageBitmap(Bitmap b) {
        bitmap = b;
        resetWindow();
    }

    public void rotateImage(int degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        turn(m);
    }

    public void flipImageHorizontally() {
        flippedHorizontally = !flippedHorizontally;
        Matrix m = new Matrix();
        m.postScale(-1, 1);
        turn(m);
    }

    public void flipImageVertically() {
        flippedVertically = !flippedVertically;
        Matrix m = new Matrix();
        m.postScale(1, -1);
        turn(m);
    }

    // Replaces the held bitmap by its turned copy and resets the window over it.
    public void turn(Matrix m) {
        // Every rotate or flip ends by resetting the window to the whole image, while the
        // library's view turns the crop window along with the image.
        if (bitmap == null) return;
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        resetWindow();
    }

    // The whole image, or the largest centred window of the ratio when the ratio is fixed.
    public void resetWindow() {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixAspectRatio) {
            if ((long) w * aspectY > (long) h * aspectX) w = (int) ((long) h * aspectX / aspectY);
            else h = (int) ((long) w * aspectY / aspectX);
        }
        int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        cropRect.set(left, top, left + w, top + h);
        invalidate();
    }

    // Cuts the window out and hands the result to the crop listener on the main looper.
    public void getCroppedImageAsync() {
        // Cuts on the calling thread, where the library crops in a background task; only the
        // listener callback is posted.
        Bitmap cut = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        // createBitmap may give back the held bitmap itself; the caller may recycle the result.
        if (cut == bitmap) cut = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        final CropResult result = new CropResult();
        result.bitmap = cut;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cropListener != null) cropListener.onCropImageComplete(this, result);
        });
    }

    // View pixels per image pixel when the image is fitted to the view.
    public float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        float s = scale();
        canvas.save();
        // Centred in the view, then scaled to image pixels.
        canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (showCropOverlay) {
            linePaint.setStrokeWidth(2 / s);
            if (cropShape == CropShape.OVAL) canvas.drawOval(new RectF(cropRect), linePaint);
            else canvas.drawRect(cropRect, linePaint);
        }
        canvas.restore();
    }

    // A one-finger drag that starts within reach of an edge or corner moves it; one inside the window
    // moves the window. The window stays within the image and keeps a minimum size.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) return false;
        float s = scale();
        if (s <= 0) return false;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // A finger's reach, about 24 dp, in image pixels; the minimum side is twice that, within the image.
        float reach = 24 * getResources().getDisplayMetrics().density / s;
        int min = Math.min(Math.round(2 * reach), Math.min(w, h));
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            startRect.set(cropRect);
            float x = (downX - (getWidth() - w * s) / 2) / s, y = (downY - (getHeight() - h * s) / 2) / s;
            boolean inX = x > cropRect.left - reach && x < cropRect.right + reach;
            boolean inY = y > cropRect.top - reach && y < cropRect.bottom + reach;
            // Of two edges in reach, the nearer one.
            holdLeft = inY && Math.abs(x - cropRect.left) < reach && Math.abs(x - cropRect.left) <= Math.abs(x - cropRect.right);
            holdRight = inY && !holdLeft && Math.abs(x - cropRect.right) < reach;
            holdTop = inX && Math.abs(y - cropRect.top) < reach && Math.abs(y - cropRect.top) <= Math.abs(y - cropRect.bottom);
            holdBottom = inX && !holdTop && Math.abs(y - cropRect.bottom) < reach;
            // With a fixed ratio only a corner sizes the window.
            if (fixAspectRatio && (holdLeft || holdRight) != (holdTop || holdBottom)) holdLeft = holdRight = holdTop = holdBottom = false;
            holdWindow = !(holdLeft || holdRight || holdTop || holdBottom) && cropRect.contains((int) x, (int) y);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1) {
            int dx = Math.round((e.getX() - downX) / s), dy = Math.round((e.getY() - downY) / s);
            Rect r = startRect;
            if (holdWindow) {
                dx = Math.max(-r.left, Math.min(dx, w - r.right));
                dy = Math.max(-r.top, Math.min(dy, h - r.bottom));
                cropRect.set(r.left + dx, r.top + dy, r.right + dx, r.bottom + dy);
            } else {
                cropRect.set(holdLeft ? Math.max(0, Math.min(r.left + dx, r.right - min)) : r.left,
                        holdTop ? Math.max(0, Math.min(r.top + dy, r.bottom - min)) : r.top,
                        holdRight ? Math.min(w, Math.max(r.right + dx, r.left + min)) : r.right,
                        holdBottom ? Math.min(h, Math.max(r.bottom + dy, r.top + min)) : r.bottom);
                if (fixAspectRatio && (holdLeft || holdRight)) keepRatio(h);
            }
            invalidate();
        }
        return true;
    }

    // A corner drag with a fixed ratio: the width sets the height, both shrunk to fit the image,
    // the opposite corner held.
    public void keepRatio(int h) {
        int ax = holdLeft ? startRect.right : startRect.left, ay = holdTop ? startRect.bottom : startRect.top;
        long cw = cropRect.width(), ch = cw * aspectY / aspectX, roomY = holdTop ? ay : h - ay;
        if (ch > roomY) {
            ch = roomY;
            cw = ch * aspectX / aspectY;
        }
        cropRect.left = holdLeft ? (int) (ax - cw) : ax;
        cropRect.right = holdLeft ? ax : (int) (ax + cw);
        cropRect.top = holdTop ? (int) (ay - ch) : ay;
        cropRect.bottom = holdTop ? ay : (int) (ay + ch);
    }
}
