/*
 * A BaseAdapter over StickerPair entries that reuses row views and caches one decoded thumbnail
 * per path in a map. getView fills the cache lazily, and release recycles every cached bitmap and
 * empties the map. The cache outlives the row views, so release must run only after no row still
 * shows a thumbnail.
 */
package grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.FensaVo.Uniform.PhotoEditor.R;

import app.photo.BitmapLoader;
import sticker.StickerPair;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A grid of saved pictures: each entry's thumbnail (second is its path) with its date (first).
 */
public class PicGridAdapter extends BaseAdapter {

    public Context context;
    public int layout;
    public ArrayList<StickerPair> entries;
    /**
     * Keyed by path, so entries that share a path share one bitmap.
     */
    public HashMap<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();

    public PicGridAdapter(Context context, int layout, ArrayList<StickerPair> entries) {
        this.context = context;
        this.layout = layout;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A reused row view keeps its old contents until both of its child views are reset below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        // Each thumbnail is decoded downsampled once, and kept so that release can free it.
        String path = entries.get(position).second;
        Bitmap thumbnail = thumbnails.get(path);
        // A null result is stored too, but get returns null for it, so the decode is tried again
        // on the next bind.
        if (thumbnail == null) {
            thumbnail = BitmapLoader.loadScaledBitmap(context, 200, 200, false, null, path);
            thumbnails.put(path, thumbnail);
        }
        ((ImageView) view.findViewById(R.id.imgpicgrid)).setImageBitmap(thumbnail);
        ((TextView) view.findViewById(R.id.txtpicdate)).setText(entries.get(position).first);
        return view;
    }

    /**
     * Frees the thumbnails; call it once the grid is gone.
     */
    public void release() {
        for (Bitmap thumbnail : thumbnails.values()) {
            // A null can be stored when a decode returned none, so entries are checked before
            // recycling.
            if (thumbnail != null) {
                thumbnail.recycle();
            }
        }
        thumbnails.clear();
    }
}
