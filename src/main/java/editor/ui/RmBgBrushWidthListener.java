/*
 * Turns seek bar progress into a vertical touch offset, stored on both the activity and the brush
 * view, and moves the brush centre to match.
 */
package editor.ui;

import android.widget.SeekBar;

import com.FensaVo.Uniform.PhotoEditor.Cropimgtns.BrushImageView;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

public class RmBgBrushWidthListener implements SeekBar.OnSeekBarChangeListener{

    public  final ActRmBgview activity;

    public RmBgBrushWidthListener(ActRmBgview bgview) {
        this.activity = bgview ;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {

        // The offset is progress times density, truncated to int, plus one, so progress 0 still
        // gives 1. For example, progress 10 at density 2.5 gives 26.
        float offset = this.activity.touchOffsetY = (int)((progress * this.activity.density)) + 1;

        // Shift the brush by the change in offset, then remember the new offset.
        BrushImageView brushView = this.activity.brushView;
        // Only the difference is added, so earlier shifts are kept: going from an offset of 20 to
        // 26 moves centerY by 6.
        float delta = offset - brushView.offset;
        brushView.centerY += delta;
        brushView.offset = offset;
        brushView.invalidate();

    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
