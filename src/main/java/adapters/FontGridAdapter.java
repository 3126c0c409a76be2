/*
 * Shows each font path from the items as a sample in the item's text view, and reports a tapped
 * font through the callback. Inflation, view reuse and click wiring all come from
 * MustacheGridAdapter's getView.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.FensaVo.Uniform.PhotoEditor.R;

import textgrid.ColorListener;
import textgrid.GridCallback;

/**
 * The font grid: a sample of each asset font; a tap reports that font's path.
 */
public class FontGridAdapter extends MustacheGridAdapter implements ColorListener {

    public FontGridAdapter(Context context, int layout, String[] fontPaths, GridCallback callback) {
        super(context, layout, fontPaths, callback);
    }

    /**
     * A Typeface is built from the asset on every bind, because a reused view may still show
     * another font.
     */
    @Override
    public void show(View view, String item) {
        ((TextView) view.findViewById(R.id.txtfontitem)).setTypeface(Typeface.createFromAsset(context.getAssets(), item));
    }

    @Override
    public void select(String item) {
        callback.onFontSelected(item);
    }
}
