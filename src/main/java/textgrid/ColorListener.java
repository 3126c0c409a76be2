package textgrid;

import android.widget.ListAdapter;

/**
 * The adapter of the text dialog's font grid.
 */
public interface ColorListener extends ListAdapter {
}
