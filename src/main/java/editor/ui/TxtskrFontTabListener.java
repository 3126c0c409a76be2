/*
 * Opens the font tab: it highlights the font button, hides the keyboard and shows only the text
 * style grid. textGrid, textOptionGrid and textLayout are hidden so that one panel is visible, and
 * the style grid is filled with a FontGridAdapter over the activity's fontPaths.
 */
package editor.ui;

import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

import adapters.FontGridAdapter;

public class TxtskrFontTabListener implements View.OnClickListener {



    public final ActTxtskr activity;

    public TxtskrFontTabListener(ActTxtskr txtskr) {
        activity = txtskr;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.fontButton.setBackgroundResource(R.color.fnt_color);
        this.activity.textColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.textBgColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.alignColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.doneButton.setBackgroundResource(R.drawable.fonnouscolor);
        ActTxtskr.hideKeyboard(this.activity, this.activity.editText);
        this.activity.textStyleGrid.setVisibility(View.VISIBLE);
        this.activity.textGrid.setVisibility(View.GONE);
        this.activity.textOptionGrid.setVisibility(View.GONE);
        this.activity.textLayout.setVisibility(View.GONE);
        // A new adapter is built on every click and kept in the activity's colorListener field,
        // replacing the previous one.
        this.activity.colorListener = new FontGridAdapter(this.activity, R.layout.fntgrid_act, this.activity.fontPaths, this.activity);
        this.activity.textStyleGrid.setAdapter(this.activity.colorListener);

    }
}
