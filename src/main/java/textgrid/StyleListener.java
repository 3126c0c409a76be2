package textgrid;

import android.widget.ListAdapter;

/**
 * The adapter of the text dialog's text background colour grid.
 */
public interface StyleListener extends ListAdapter {
}
