/*
 * While a finger is down the key color is cleared, and lifting it restores the original. Returning
 * true consumes the touch, so the view keeps receiving the gesture up to ACTION_UP.
 */
package editor.ui;

import android.view.MotionEvent;
import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

public class RmBgTouchListener  implements View.OnTouchListener{

    public final ActRmBgview activity;

    public RmBgTouchListener(ActRmBgview bgview) {
        this.activity = bgview ;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.activity.clearKeyColor();
        } else if (action == MotionEvent.ACTION_UP) {
            this.activity.restoreOriginal();
        }
        return true;
    }

}
