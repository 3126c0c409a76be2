/*
 * Holds an ActRmBgview activity and a bitmap in two public final fields, each set once by the
 * constructor.
 */
package editor.ui;

import android.graphics.Bitmap;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;
import com.huawei.hmf.tasks.OnFailureListener;

public class RmBgBitmapCallback implements OnFailureListener {

    public  final ActRmBgview bgview;
    public final Bitmap bitmap;

    public RmBgBitmapCallback(ActRmBgview bgview, Bitmap bitmap) {
        this.bgview = bgview  ;
        this.bitmap = bitmap;

    }

}
