package editor.ui;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActMnLunch;

/**
 * Holds no state. The activity argument is not stored, and a() has no effect.
 */
public class MnLunchAdCallback extends com.google.android.gms.ads.g_2.a_2 {
    public MnLunchAdCallback(ActMnLunch am) {

    }

    @Override
    public void a() {
    }
}
