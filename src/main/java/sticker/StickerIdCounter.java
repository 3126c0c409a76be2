/*
 * Static tables read by StickerClickListener: resIds and colors are parallel arrays and must keep
 * the same length and order.
 */
package sticker;

import com.FensaVo.Uniform.PhotoEditor.R;

/**
 * count numbers the sticker images; resIds are the colour row's swatch images, each tinted with the
 * colour at the same index.
 */
public class StickerIdCounter {
    public static int count;
    public static final int[] resIds = {R.drawable.colswatch1, R.drawable.colswatch2, R.drawable.colswatch3,
            R.drawable.colswatch4, R.drawable.colswatch5, R.drawable.colswatch6, R.drawable.colswatch7,
            R.drawable.colswatch8};
    /**
     * Each entry must be a string that Color.parseColor accepts, such as the #rrggbb form used
     * here.
     */
    public static final String[] colors = {"#e53935", "#fb8c00", "#fdd835", "#43a047", "#00acc1",
            "#1e88e5", "#8e24aa", "#212121"};
}
