/*
 * Three notifications, each carrying one value: a position, a count or an item.
 */
package grid;

/**
 * Callbacks of a picture grid's owner.
 */
public interface GridCallback {

    void onPositionChanged(int position);

    void onCountChanged(int count);

    void onItemChanged(Object item);
}
