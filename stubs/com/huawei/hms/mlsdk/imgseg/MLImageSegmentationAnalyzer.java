// Stand-in for Huawei's image segmentation (not available): a plain device ML service.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

// The analyser keeps the whole image as foreground (a mutable ARGB_8888 copy).
public class MLImageSegmentationAnalyzer {
    // Hands onSuccess the result on the main looper; onFailure is never called.
    public void analyse(Bitmap bitmap, h6.d_2<MLImageSegmentation> onSuccess, h6.c_2 onFailure) {
        final MLImageSegmentation result = new MLImageSegmentation(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        new Handler(Looper.getMainLooper()).post(() -> onSuccess.a(result));
    }

    public void stop() throws IOException {
    }
}
