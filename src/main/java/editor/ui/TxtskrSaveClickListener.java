/*
 * Turns the typed text into a sticker. Empty text only shows a toast. Otherwise the editor loses
 * focus, the done button is highlighted and the keyboard is hidden. The edit text is then drawn
 * into an ARGB_8888 bitmap, which is wrapped in a StickerView and added to the shared sticker
 * layer before the keyboard dialog closes.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

import sticker.StickerView;

public class TxtskrSaveClickListener implements View.OnClickListener {

    public final ActTxtskr activity;

    public TxtskrSaveClickListener(ActTxtskr txtskr) {
        activity = txtskr;
    }

    @Override
    public void onClick(View view) {
        // A text length of 0 returns here with no state changed. Click handlers run on the UI
        // thread, so runOnUiThread shows the toast at once.
        if (this.activity.editText.getText().toString().length() == 0) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(TxtskrSaveClickListener.this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        // Focus is removed and the field is made non-focusable, so touching it no longer focuses
        // it until these flags are set again.
        this.activity.editText.setFocusableInTouchMode(false);
        this.activity.editText.setFocusable(false);
        this.activity.editText.clearFocus();
        this.activity.keyboardButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.fontButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.textColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.textBgColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.alignColorButton.setBackgroundResource(R.drawable.fonnouscolor);
        this.activity.doneButton.setBackgroundResource(R.color.fnt_color);
        ActTxtskr.hideKeyboard(this.activity, this.activity.editText);
        View editText = this.activity.editText;
        Bitmap bitmap = null;
        // The capture works as in the crop save handler: an unmeasured view is laid out at the
        // origin first, and a measured one is redrawn at its own bounds.
        if (editText.getMeasuredHeight() <= 0) {
            editText.measure(-2, -2);
            bitmap = Bitmap.createBitmap(editText.getMeasuredWidth(), editText.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            editText.layout(0, 0, editText.getMeasuredWidth(), editText.getMeasuredHeight());
            editText.draw(canvas);
        } else {
            bitmap = Bitmap.createBitmap(editText.getWidth(), editText.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            editText.layout(editText.getLeft(), editText.getTop(), editText.getRight(), editText.getBottom());
            editText.draw(canvas);
        }
        // The sticker is kept in stickerItem, replacing any earlier reference, and added to the
        // static stickerLayer.
        this.activity.stickerItem = new StickerView(this.activity, 0, this.activity, bitmap, "text", "vector_color");
        ActTxtskr.stickerLayer.addView(this.activity.stickerItem);
        if (this.activity.keyboardDialog.isShowing()) {
            this.activity.keyboardDialog.dismiss();
        }
    }
}
