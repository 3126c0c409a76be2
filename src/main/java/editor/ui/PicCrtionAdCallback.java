package editor.ui;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActPicCrtion;

/**
 * Holds no state. The activity argument is not stored, and a() has no effect.
 */
public class PicCrtionAdCallback extends com.google.android.gms.ads.g_2.a_2 {
    public PicCrtionAdCallback(ActPicCrtion ap) {
        super();
    }

    @Override
    public void a() {
    }
}
