package editor.ui;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActPicCrtion;
import com.google.android.gms.ads.VideoController;

/**
 * Holds no state. The activity argument is not stored, and onVideoEnd() has no effect.
 */
public class PicCrtionAdCallback extends VideoController.VideoLifecycleCallbacks {
    public PicCrtionAdCallback(ActPicCrtion ap) {
        super();
    }

    @Override
    public void onVideoEnd() {
    }
}
