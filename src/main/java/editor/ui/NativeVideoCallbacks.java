/*
 * Video lifecycle callbacks for an ad's VideoController; every other lifecycle event keeps the
 * superclass behaviour.
 */
package editor.ui;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActShrpic;
import com.google.android.gms.ads.VideoController;

/**
 * Holds no state. The activity argument is not stored, and onVideoEnd() has no effect.
 */
public class NativeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public NativeVideoCallbacks(ActShrpic as) {
    }

    @Override
    public void onVideoEnd() {
    }
}
