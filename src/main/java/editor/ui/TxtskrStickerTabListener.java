/*
 * Opens the sticker tab: it highlights textBgColorButton and hides the keyboard. It shows
 * textOptionGrid together with textLayout while hiding the style and text grids, then fills
 * textOptionGrid with a new StickerGridAdapter over StickerAssets.items.
 */
package editor.ui;

import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

import adapters.StickerGridAdapter;
import assets.StickerAssets;

public class TxtskrStickerTabListener implements View.OnClickListener {

    public final ActTxtskr activity;

    public TxtskrStickerTabListener(ActTxtskr txtskr) {
        activity=txtskr;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.fontButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.textColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.textBgColorButton.setBackgroundResource(R.color.fnt_color);
        this.activity.alignColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.doneButton.setBackgroundResource(R.drawable.fonnouscolor);
        ActTxtskr.hideKeyboard(this.activity, this.activity.editText);
        this.activity.textStyleGrid.setVisibility(View.GONE);
        this.activity.textGrid.setVisibility(View.GONE);
        this.activity.textOptionGrid.setVisibility(View.VISIBLE);
        this.activity.textLayout.setVisibility(View.VISIBLE);

        // Each click builds a fresh adapter and stores it in styleListener. Of the tab handlers
        // shown, this is the only one that leaves textLayout visible.
        this.activity.styleListener = new StickerGridAdapter(this.activity, R.layout.ngitms_act, StickerAssets.items, this.activity);
        this.activity.textOptionGrid.setAdapter(this.activity.styleListener);

    }


}
