/*
 * Backs a grid from a string array: getView inflates or reuses an item view, lets show draw the
 * item, and wires a tap to select. Subclasses override show and select to change both. Here the
 * items are colour strings, so each must parse with Color.parseColor, or show and select throw.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.FensaVo.Uniform.PhotoEditor.R;

import textgrid.GridCallback;
import textgrid.ItemListener;

/**
 * The text colour grid: a swatch per colour string; a tap reports that colour as the text colour.
 * The other grids of the text dialog change what an item shows and what a tap reports.
 */
public class MustacheGridAdapter extends BaseAdapter implements ItemListener {

    public Context context;
    public int layout;
    /**
     * Kept as given, not copied; getCount and getView read it live.
     */
    public String[] items;
    public GridCallback callback;

    public MustacheGridAdapter(Context context, int layout, String[] items, GridCallback callback) {
        this.context = context;
        this.layout = layout;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A reused view is kept as it is, so show must set every part the item controls.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        show(view, items[position]);
        // The listener is replaced on every bind, so a reused view reports its new position, not
        // its old one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(items[position]);
            }
        });
        return view;
    }

    public void show(View view, String item) {
        view.findViewById(R.id.imgcoloritem).setBackgroundColor(Color.parseColor(item));
    }

    public void select(String item) {
        callback.onTextColorSelected(Color.parseColor(item));
    }
}
