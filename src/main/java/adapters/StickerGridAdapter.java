/*
 * Reuses the colour grid's swatch display and changes only what a tap reports: the parsed colour
 * goes to onBackgroundColorSelected instead of the text colour callback.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;

import textgrid.GridCallback;
import textgrid.StyleListener;

/**
 * The text background colour grid: the text colour grid's swatches, reported as the background.
 */
public class StickerGridAdapter extends MustacheGridAdapter implements StyleListener {

    public StickerGridAdapter(Context context, int layout, String[] items, GridCallback callback) {
        super(context, layout, items, callback);
    }

    @Override
    public void select(String item) {
        callback.onBackgroundColorSelected(Color.parseColor(item));
    }
}
