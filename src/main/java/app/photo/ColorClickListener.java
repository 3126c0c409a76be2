/*
 * Handles a tap on one colour swatch. It marks the tapped position as selected, gives that item
 * the selected border at once and, when the adapter has a listener, paints the background of the
 * listener's activity layout. It then rebinds the whole list so that only the new selection keeps
 * the selected border.
 */
package app.photo;

import android.graphics.Color;
import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

import editor.ui.RmBgColorSelectListener;

public class ColorClickListener implements View.OnClickListener
{
    public final int position;
    public final ColorAdapter.ColorSelectViewHolder holder;
    public final ColorAdapter adapter;
    
    public ColorClickListener(final ColorAdapter adapter, final int position, final ColorAdapter.ColorSelectViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public void onClick(final View view) {
        final ColorAdapter adapter = this.adapter;
        // The new selection is stored before the rebind at the end, which reads it.
        adapter.selectedPosition = this.position;
        this.holder.borderView.setBackground(adapter.view.getContext().getResources().getDrawable(R.drawable.intselctborders_drble));
        final ColorAdapter adapter2 = this.adapter;
        final ColorAdapter.ColorSelectListener listener = adapter2.colorSelectListener;
        if (listener != null) {
            final int color = adapter2.colors.get(this.position).intValue();
            final int position = this.position;
            // The listener must be a RmBgColorSelectListener; any other implementation throws
            // ClassCastException.
            final ActRmBgview activity = ((RmBgColorSelectListener) listener).activity;
            // Index 0 gives a fully transparent background instead of the stored colour value.
            if (position == 0) {
                activity.mainLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            else {
                activity.mainLayout.setBackgroundColor(color);
            }
        }
        // Rebinding every item moves the selected border off the previously chosen swatch.
        this.adapter.notifyDataSetChanged();
    }
}
