package textgrid;

import android.widget.ListAdapter;

/**
 * The adapter of the text dialog's text colour grid.
 */
public interface ItemListener extends ListAdapter {
}
