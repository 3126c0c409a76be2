/*
 * Cycles the editor's text alignment on each click and marks the align button as the selected tab.
 * The align button gets fnt_color while the other five toolbar buttons get the fonnouscolor
 * drawable. The font, color, sticker and done handlers apply the same scheme to their own button,
 * so exactly one button is highlighted after any of them runs.
 */
package editor.ui;

import android.view.Gravity;
import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

public class TxtskrAlignClickListener implements View.OnClickListener {

    public final ActTxtskr activity;

    public TxtskrAlignClickListener(ActTxtskr txtskr) {
        activity = txtskr;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.fontButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.textColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.textBgColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.alignColorButton.setBackgroundResource(R.color.fnt_color);
        this.activity.doneButton.setBackgroundResource(R.drawable.fonnouscolor);
        // Modes cycle 1 to 2 to 3 and back to 1: Gravity.LEFT, RIGHT, CENTER. The
        // icon shows the alignment that the next click applies. A mode outside 1 to 3 leaves
        // alignment unchanged.
        if (this.activity.mode == 1) {
            // The mode field holds the next step rather than the current alignment, so mode 1
            // means this click applies left alignment.
            this.activity.mode = 2;
            this.activity.editText.setGravity(Gravity.LEFT);
            this.activity.alignColorButton.setImageResource(R.drawable.txt_alg_rgt);
        } else if (this.activity.mode == 2) {
            // From mode 2, a click stores 3, right-aligns the text and switches the icon to the
            // centre image, ready for the next click.
            this.activity.mode = 3;
            this.activity.editText.setGravity(Gravity.RIGHT);
            this.activity.alignColorButton.setImageResource(R.drawable.txt_alg_center);
        } else if (this.activity.mode == 3) {
            this.activity.mode = 1;
            this.activity.editText.setGravity(Gravity.CENTER);
            this.activity.alignColorButton.setImageResource(R.drawable.txt_alg_lft);
        }
    }
}
