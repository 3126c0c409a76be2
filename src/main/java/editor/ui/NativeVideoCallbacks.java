package editor.ui;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActShrpic;

/**
 * Holds no state. The activity argument is not stored, and a() has no effect.
 */
public class NativeVideoCallbacks extends com.google.android.gms.ads.g_2.a_2 {
    public NativeVideoCallbacks(ActShrpic as) {
    }

    @Override
    public void a() {
    }
}
