/*
 * Dialog key listener that consumes only the back key; any other key returns false, so the dialog
 * handles it as usual.
 */
package editor.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

/**
 * The text dialog's back key closes it.
 */
public class TxtskrKeyListener implements DialogInterface.OnKeyListener {

    public final ActTxtskr activity;

    public TxtskrKeyListener(ActTxtskr txtskr) {
        this.activity = txtskr;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The key action is not checked, so both the down and the up event of one back press reach
        // dismiss.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
