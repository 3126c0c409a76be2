/*
 * Returns the ActRmBgview screen to a non-editing state on click: the label goes back to brush
 * size, the key color is cleared, undo is hidden and the panel collapses, alongside the mode
 * change noted below.
 */
package editor.ui;

import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

public class RmBgResetClickListener implements View.OnClickListener{

    public final ActRmBgview activity;

    public RmBgResetClickListener(ActRmBgview bgview) {
        this.activity = bgview ;
    }

    @Override
    public void onClick(View view) {
        // The brush view gets MODE_NONE and the activity switches to modeZoom.
        this.activity.brushView.setMODE(ActRmBgview.MODE_NONE);
        this.activity.mode = this.activity.modeZoom;
        this.activity.sizeLabel.setText("Brush size");
        this.activity.clearKeyColor();
        this.activity.undoButton.setVisibility(View.INVISIBLE);
        this.activity.hidePanel.setVisibility(View.GONE);
    }
}
