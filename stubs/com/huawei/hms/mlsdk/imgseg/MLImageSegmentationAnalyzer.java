// Stand-in for Huawei's image segmentation (not available): a plain device ML service.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.io.IOException;

// The analyser keeps the whole image as foreground (a mutable ARGB_8888 copy).
public class MLImageSegmentationAnalyzer {
    // Hands onSuccess the result on the main looper; onFailure is never called.
    public void analyse(Bitmap bitmap, OnSuccessListener<MLImageSegmentation> onSuccess, OnFailureListener onFailure) {
        final MLImageSegmentation result = new MLImageSegmentation(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        new Handler(Looper.getMainLooper()).post(() -> onSuccess.onSuccess(result));
    }

    /**
     * Releases nothing in this stub, while the HMS analyser frees its detection resources here.
     */
    public void stop() throws IOException {
    }
}
