/*
 * Supplies a RecyclerView with a fixed palette of eleven colour swatches and tracks which one is
 * selected. Each bound item gets a ColorClickListener that updates selectedPosition and reports
 * the colour through colorSelectListener. The last inflated item view is kept in view, and its
 * context loads the drawables used while binding, so onCreateViewHolder must run before any bind
 * or click.
 */
package app.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.FensaVo.Uniform.PhotoEditor.R;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter {

    public List<Integer> colors;
    /**
     * Index into colors of the item that shows the selected border; it starts at the first,
     * transparent entry.
     */
    public int selectedPosition = 0;
    public ColorSelectListener colorSelectListener;
    /**
     * Last view inflated by onCreateViewHolder; only its context is used, to load border and
     * background drawables.
     */
    public View view;

    public ColorAdapter(final Context context) {
        super();
        final ArrayList<Integer> list = new ArrayList<>();
        // The entry at index 0 is not painted from its colour value; onBindViewHolder gives it a
        // drawable instead.
        list.add(ContextCompat.getColor(context, R.color.trnprntview));
        list.add(ContextCompat.getColor(context, R.color.col_seven));
        list.add(ContextCompat.getColor(context, R.color.col_second));
        list.add(ContextCompat.getColor(context, R.color.col_third));
        list.add(ContextCompat.getColor(context, R.color.col_six));
        list.add(ContextCompat.getColor(context, R.color.col_forth));
        list.add(ContextCompat.getColor(context, R.color.tan_blck));
        list.add(ContextCompat.getColor(context, R.color.colorAccent));
        list.add(ContextCompat.getColor(context, R.color.clviewones));
        list.add(ContextCompat.getColor(context, R.color.col_eight));
        list.add(ContextCompat.getColor(context, R.color.col_five));
        LayoutInflater.from(context);
        this.colors = list;
        LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, @SuppressLint({ "RecyclerView" }) final int position) {
        final ColorSelectViewHolder colorSelectViewHolder = (ColorSelectViewHolder)viewHolder;
        // Position 0 gets a drawable background, and every other position uses its colour int
        // directly.
        if (position == 0) {
            colorSelectViewHolder.colorView.setBackground(this.view.getContext().getResources().getDrawable(R.drawable.trnbgview_drble));
        }
        else {
            colorSelectViewHolder.colorView.setBackgroundColor(this.colors.get(position).intValue());
        }
        // Only the item at selectedPosition gets the selected border and all others get the plain
        // one, so rebinding after a click clears the previous selection.
        if (position == this.selectedPosition) {
            colorSelectViewHolder.borderView.setBackground(this.view.getContext().getResources().getDrawable(R.drawable.intselctborders_drble));
        }
        else {
            colorSelectViewHolder.borderView.setBackground(this.view.getContext().getResources().getDrawable(R.drawable.inselbtodersd_drble));
        }
        // A fresh listener is attached on every bind and captures this position and holder.
        colorSelectViewHolder.itemView.setOnClickListener(new ColorClickListener(this, position, colorSelectViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        this.view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.colpicklist_act, viewGroup, false);
        return new ColorSelectViewHolder(this.view, null);
    }

    /**
     * Has no methods; ColorClickListener casts it to RmBgColorSelectListener to reach the activity.
     */
    public interface ColorSelectListener {
    }

    public class ColorSelectViewHolder extends RecyclerView.ViewHolder {

        public View colorView;
        public final View borderView;

        public ColorSelectViewHolder(final View view, final ColorClickListener listener) {
            super(view);
            this.colorView = view.findViewById(R.id.coloviewsetp);
            this.borderView = view.findViewById(R.id.contiitemview);
        }
    }
}
