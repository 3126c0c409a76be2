/*
 * Shows one image resource per grid cell from the ids array, whose length is the count. A cell's
 * click creates a StickerView with that id, the listener and the tag, and adds it to ActTxtskr's
 * static stickerLayer. It then dismisses the sticker dialog, reached by casting the listener to
 * ActTxtskr.
 */
package sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

/**
 * The sticker dialog's grid; a tap adds a sticker of that image to the sticker layer and closes
 * the dialog.
 */
public class StickerAdapter extends BaseAdapter {

    public Context context;
    public int layout;
    public int[] ids;
    public StickerListener listener;
    public String tag;

    public StickerAdapter(Context context, int layout, int[] ids, StickerListener listener, String tag) {
        this.context = context;
        this.layout = layout;
        this.ids = ids;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        return ids[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((ImageView) view.findViewById(R.id.imgstickeritem)).setImageResource(ids[position]);
        // A new click handler is set on every bind and replaces the one from the view's previous
        // position, so a reused cell adds its current image.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActTxtskr.stickerLayer.addView(new StickerView(context, ids[position], listener, null, "image", tag));
                ((ActTxtskr) listener).stickerDialog.dismiss();
            }
        });
        return view;
    }
}
