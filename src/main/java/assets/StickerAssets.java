/*
 * Twelve colour strings in one public, mutable static array; an adapter given it shows them in
 * this order, since getView indexes the items by position.
 */
package assets;

/**
 * The colours of the text dialog's colour grids, as Color.parseColor reads them. "#f2f1f0" opens
 * the background colour picker; "#123123" opens the text colour picker, and as a background it
 * means none.
 */
public class StickerAssets {
    public static final String[] items = {"#123123", "#f2f1f0", "#ffffff", "#000000", "#e53935",
            "#fb8c00", "#fdd835", "#43a047", "#00acc1", "#1e88e5", "#8e24aa", "#6d4c41"};
}
