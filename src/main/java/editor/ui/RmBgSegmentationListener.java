/*
 * Handles a successful segmentation. The foreground becomes the activity's original image and a
 * mutable copy of the input bitmap becomes its background. The analyzer is then stopped, and the
 * activity builds its work bitmap and enters erase mode.
 */
package editor.ui;

import android.graphics.Bitmap;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import java.io.IOException;

public class RmBgSegmentationListener implements OnSuccessListener<MLImageSegmentation>{
    public final ActRmBgview bgview;
    public final Bitmap bitmap;

    public RmBgSegmentationListener(ActRmBgview bgview, Bitmap bitmap) {

        this.bgview = bgview ;
        this.bitmap = bitmap;

    }

    @Override
    public void onSuccess(MLImageSegmentation mask) {
        // With a null result or a null foreground, originalBitmap keeps whatever it held before.
        if (mask != null && mask.getForeground() != null) {
            this.bgview.originalBitmap = mask.getForeground();
        }

        bgview .backgroundBitmap = bitmap.copy(bitmap.getConfig(), true);

        MLImageSegmentationAnalyzer segmenter = bgview.segmenter;
        if(segmenter !=null){
            try {
                // An IOException from stopping is ignored, so the setup below still runs.
                segmenter.stop();
            } catch (IOException ignored) {
            }

        }
        bgview . initWorkBitmap();
        ActRmBgview.switchToEraseMode(bgview );

    }
}
