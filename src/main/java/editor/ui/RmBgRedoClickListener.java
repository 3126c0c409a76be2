/*
 * Redoes one step: the newest bitmap on redoStack moves to undoStack and is redrawn onto the work
 * canvas. The view then refreshes according to mode, and the undo and redo buttons are updated.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

public class RmBgRedoClickListener implements View.OnClickListener{

    public final ActRmBgview activity;

    public RmBgRedoClickListener(ActRmBgview bgview) {
        this.activity = bgview;
    }

    @Override
    public void onClick(View ignored) {
        Log.d("redo: ", "clicked");
        if (this.activity.redoStack.size() > 0) {
            // Clearing first is needed because drawBitmap blends over existing pixels, so
            // transparent areas of the popped state would otherwise show the old image.
            this.activity.workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Bitmap popped = this.activity.redoStack.pop();
            this.activity.undoStack.push(popped);
            this.activity.workCanvas.drawBitmap(popped, 0.0f, 0.0f, null);
        }
        // This refresh and the button update run even when redoStack is empty.
        if (this.activity.mode == this.activity.modeBackground) {
            this.activity.restoreOriginal();
        } else {
            this.activity.clearKeyColor();
        }
        this.activity.updateUndoRedoButtons();
    }
}
