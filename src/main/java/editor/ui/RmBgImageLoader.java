/*
 * Reads the shared ActMnLunch.selectedBitmap, scales both sides by one ratio, and stores a new
 * analyzer on the activity before starting analysis. The analysis gets two callback objects, and
 * both receive the scaled bitmap.
 */
package editor.ui;

import android.graphics.Bitmap;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActMnLunch;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

/**
 * Runs off the main thread: scales the cropped photo to fit MAX_WIDTH x MAX_HEIGHT and hands it to
 * the segmentation, whose listener sets up the eraser on the main thread.
 */
public class RmBgImageLoader implements Runnable {

    public final ActRmBgview activity;

    public RmBgImageLoader(ActRmBgview bgview) {
        this.activity = bgview;
    }

    @Override
    public void run() {
        Bitmap source = ActMnLunch.selectedBitmap;
        // The smaller ratio fits both limits and keeps proportions. With limits of 1000x1000, a
        // 2000x1000 source gives min(0.5, 1.0) = 0.5 and a 1000x500 bitmap; a smaller source is
        // scaled up.
        float ratio = Math.min((float) activity.MAX_WIDTH / source.getWidth(),
                (float) activity.MAX_HEIGHT / source.getHeight());
        Bitmap bitmap = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * ratio),
                Math.round(source.getHeight() * ratio), true);
        activity.segmenter = new MLImageSegmentationAnalyzer();
        activity.segmenter.analyse(bitmap, new RmBgSegmentationListener(activity, bitmap),
                new RmBgBitmapCallback(activity, bitmap));
    }
}
