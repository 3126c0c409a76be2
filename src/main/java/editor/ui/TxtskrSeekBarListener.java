/*
 * Uses seek bar progress as the alpha of the edit text background. It keeps the red, green and
 * blue of the activity's backgroundColor and drops that color's own alpha, so progress 128 over
 * 0xFF112233 gives 0x80112233.
 */
package editor.ui;

import android.graphics.Color;
import android.widget.SeekBar;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

public class TxtskrSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ActTxtskr activity;

    public TxtskrSeekBarListener(ActTxtskr txtskr) {
        this.activity = txtskr;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.editText.setBackgroundColor(Color.argb(progress,
                Color.red(this.activity.backgroundColor),
                Color.green(this.activity.backgroundColor),
                Color.blue(this.activity.backgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
