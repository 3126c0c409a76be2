/*
 * Applies seek bar progress as the brush radius through updateBrushRadius. While the activity is
 * in modeIdle it returns early and the radius is left unchanged. The touch start and stop
 * callbacks do nothing.
 */
package editor.ui;

import android.widget.SeekBar;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

public class RmBgEraserSizeListener implements SeekBar.OnSeekBarChangeListener {

    public final ActRmBgview activity;

    public RmBgEraserSizeListener(ActRmBgview bgview) {
        this.activity = bgview;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
        if (this.activity.mode == this.activity.modeIdle) {
            // Computed but not applied in this mode.
            int threshold = (this.activity.MAX_THRESHOLD - this.activity.DEFAULT_THRESHOLD) / this.activity.MAX_THRESHOLD;
            return;
        }
        this.activity.updateBrushRadius(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
