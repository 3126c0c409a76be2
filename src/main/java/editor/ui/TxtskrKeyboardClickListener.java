/*
 * Switches the text screen back to typing. It marks the keyboard button as the selected tool,
 * hides the four option panels, and gives the edit field focus before asking the input method to
 * show the soft keyboard.
 */
package editor.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

public class TxtskrKeyboardClickListener implements View.OnClickListener {

    public final ActTxtskr activity;

    public TxtskrKeyboardClickListener(ActTxtskr txtskr) {
        this.activity = txtskr;
    }

    @Override
    public void onClick(View view) {
        // Resets all tool buttons and highlights only keyboardButton.
        this.activity.keyboardButton.setBackgroundResource(R.color.fnt_color);
        this.activity.fontButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.textColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.textBgColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.alignColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.doneButton.setBackgroundResource(R.drawable.fonnouscolor);
        // All four panels are hidden, not only the open one, because nothing here records which
        // tool was active.
        this.activity.textStyleGrid.setVisibility(View.GONE);
        this.activity.textGrid.setVisibility(View.GONE);
        this.activity.textOptionGrid.setVisibility(View.GONE);
        this.activity.textLayout.setVisibility(View.GONE);
        // The text becomes editable again, with the keyboard.
        this.activity.editText.setFocusableInTouchMode(true);
        this.activity.editText.setFocusable(true);
        // Focus is requested before showSoftInput, because the input method opens only for the
        // view that currently has focus.
        this.activity.editText.requestFocus();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(this.activity.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
