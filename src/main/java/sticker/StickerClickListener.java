/*
 * Matches the swatch view's id against StickerIdCounter.resIds and applies the colour at that
 * index to the activity's selected image as a MULTIPLY filter.
 */
package sticker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

/**
 * A swatch of the colour row: a tap tints the selected sticker with the swatch's colour.
 */
public class StickerClickListener implements View.OnClickListener {

    public final ActTxtskr activity;
    public final ImageView swatch;

    public StickerClickListener(ActTxtskr activity, ImageView swatch) {
        this.activity = activity;
        this.swatch = swatch;
    }

    @Override
    public void onClick(View v) {
        // The swatch's id is its image's id, at the same index as its colour.
        for (int i = 0; i < StickerIdCounter.resIds.length; i++) {
            if (StickerIdCounter.resIds[i] == swatch.getId()) {
                // MULTIPLY scales each channel by the colour, so white areas take the colour and
                // black areas stay black. If no id matches, the image is left unchanged.
                activity.selectedImage.setColorFilter(Color.parseColor(StickerIdCounter.colors[i]), PorterDuff.Mode.MULTIPLY);
            }
        }
    }
}
