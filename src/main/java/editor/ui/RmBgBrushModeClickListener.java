/*
 * Puts the ActRmBgview screen into brush mode on click: it hides the panel, sets the activity mode
 * to modeErase and gives the same value to the brush view, resizes the brush from brushSize,
 * clears the key color and hides undo.
 */
package editor.ui;

import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

public class RmBgBrushModeClickListener implements View.OnClickListener{

    public final ActRmBgview activity;

    public RmBgBrushModeClickListener(ActRmBgview bgview) {
        this.activity = bgview;
    }

    @Override
    public void onClick(View v) {
        this.activity.hidePanel.setVisibility(View.GONE);
        this.activity.mode = this.activity.modeErase;
        this.activity.brushView.setMODE(this.activity. mode);
        this.activity.sizeLabel.setText("Brush size");
        this.activity.updateBrushRadius(this.activity.brushSize);
        this.activity.sizeSeekBar.setProgress(this.activity.brushSize);
        this.activity.clearKeyColor();
        this.activity.undoButton.setVisibility(View.INVISIBLE);
    }
}
