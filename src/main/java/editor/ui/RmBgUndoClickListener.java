/*
 * Steps the activity's drawing back one state using its undo and redo stacks. Then, whether or not
 * anything was undone, it calls restoreOriginal or clearKeyColor depending on the current mode and
 * refreshes the buttons.
 */
package editor.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

public class RmBgUndoClickListener implements View.OnClickListener {

    public final ActRmBgview activity;

    public RmBgUndoClickListener(ActRmBgview bgview) {
        this.activity = bgview;
    }

    @Override
    public void onClick(View ignored) {
        if (this.activity.undoStack.size() > 0) {
            // The canvas is cleared first so transparent areas of the redrawn bitmap show no old
            // pixels.
            this.activity.workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The newest state moves to the redo stack so redo can bring it back.
            this.activity.redoStack.push(this.activity.undoStack.pop());
            // The canvas shows the state before it, or the original when none is left.
            this.activity.workCanvas.drawBitmap(this.activity.undoStack.size() > 0
                    ? this.activity.undoStack.peek() : this.activity.originalBitmap, 0.0f, 0.0f, null);
        }
        if (this.activity.mode == this.activity.modeBackground) {
            this.activity.restoreOriginal();
        } else {
            this.activity.clearKeyColor();
        }
        // Runs last so the button states match the stack sizes after the pop.
        this.activity.updateUndoRedoButtons();
    }
}
