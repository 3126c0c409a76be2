// Stand-in for Huawei's image segmentation (not available): a plain device ML service.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

// A segmentation result: the foreground bitmap.
public class MLImageSegmentation {
    public final Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    public Bitmap getForeground() {
        return foreground;
    }
}
