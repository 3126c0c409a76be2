/*
 * Opens the text color tab: it highlights textColorButton, hides the keyboard and shows only
 * textGrid. The grid is filled with a new MustacheGridAdapter over StickerAssets.items, the same
 * list the sticker tab uses.
 */
package editor.ui;

import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

import adapters.MustacheGridAdapter;
import assets.StickerAssets;

public class TxtskrTabClickListener implements View.OnClickListener {

    public final ActTxtskr activity;

    public TxtskrTabClickListener(ActTxtskr txtskr) {
        this.activity = txtskr;
    }

    @Override
    public void onClick(View view) {
        this.activity. keyboardButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.fontButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity .textColorButton.setBackgroundResource(R.color.fnt_color);
        this.activity.textBgColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.alignColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.doneButton.setBackgroundResource(R.drawable.fonnouscolor);
        ActTxtskr.hideKeyboard(this.activity  , this.activity.editText);
        this.activity.textStyleGrid.setVisibility(View.GONE);
        this.activity.textGrid.setVisibility(View.VISIBLE);
        this.activity.textOptionGrid.setVisibility(View.GONE);
        this.activity.textLayout.setVisibility(View.GONE);
        // The adapter is rebuilt on each click and stored in itemListener. Unlike in the sticker
        // tab, textLayout is hidden here.
        this.activity.itemListener = new MustacheGridAdapter(this.activity, R.layout.ngitms_act, StickerAssets.items, this.activity);
        this.activity.textGrid.setAdapter(this.activity.itemListener);
    }
}
