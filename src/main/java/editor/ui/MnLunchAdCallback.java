package editor.ui;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActMnLunch;
import com.google.android.gms.ads.VideoController;

/**
 * Holds no state. The activity argument is not stored, and onVideoEnd() has no effect.
 */
public class MnLunchAdCallback extends VideoController.VideoLifecycleCallbacks {
    public MnLunchAdCallback(ActMnLunch am) {

    }

    @Override
    public void onVideoEnd() {
    }
}
