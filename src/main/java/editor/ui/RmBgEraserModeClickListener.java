/*
 * On click, the brush view gets modeErase while the activity's own mode becomes modeBackground, so
 * handlers that test the activity mode, such as redo, see modeBackground. It also resets the brush
 * size, restores the original image and shows undo.
 */
package editor.ui;

import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

public class RmBgEraserModeClickListener implements View.OnClickListener {

    public final ActRmBgview activity;

    public RmBgEraserModeClickListener(ActRmBgview bgview) {
        this.activity = bgview ;
    }

    @Override
    public void onClick(View v) {
        this.activity.hidePanel.setVisibility(View.GONE);
        this.activity.sizeLabel.setText("Brush size");
        this.activity.brushView.setMODE(this.activity.modeErase);
        this.activity.mode = this.activity.modeBackground;
        this.activity.updateBrushRadius(this.activity.brushSize);
        this.activity.sizeSeekBar.setProgress(this.activity.brushSize);
        this.activity.restoreOriginal();
        this.activity.undoButton.setVisibility(View.VISIBLE);
    }
}
