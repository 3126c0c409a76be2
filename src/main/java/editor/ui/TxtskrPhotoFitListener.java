/*
 * Recomputes the photo layer's size whenever the view it is attached to changes layout, from
 * GlobyClass.editedBitmap and the new bounds. Nothing happens until that bitmap is set.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

/**
 * Sizes the photo layer to the composed picture's proportions, fitted and centred in the space
 * that its parent has, so the picture and the saved creation are not stretched.
 */
public class TxtskrPhotoFitListener implements View.OnLayoutChangeListener {

    public final ActTxtskr activity;

    public TxtskrPhotoFitListener(ActTxtskr txtskr) {
        this.activity = txtskr;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Bitmap bmp = GlobyClass.editedBitmap;
        if (bmp == null) return;
        // The smaller ratio fits both sides: a 1000x500 bitmap in a 720x1000 space gives min(0.72,
        // 2.0) = 0.72, so the layer becomes 720x360.
        float scale = Math.min((right - left) / (float) bmp.getWidth(), (bottom - top) / (float) bmp.getHeight());
        // The params object is changed in place, so requestLayout is needed for the new size to
        // take effect.
        ViewGroup.LayoutParams params = this.activity.photoLayer.getLayoutParams();
        int width = Math.round(bmp.getWidth() * scale), height = Math.round(bmp.getHeight() * scale);
        // Only a change asks for a new layout, so the next pass ends here.
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            this.activity.photoLayer.requestLayout();
        }
    }
}
