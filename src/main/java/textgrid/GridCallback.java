/*
 * One callback per kind of choice; colours arrive as ints and the font as a plain Object.
 */
package textgrid;

/**
 * What the text dialog's grids report: a background colour, a text colour or a font path.
 */
public interface GridCallback {

    void onBackgroundColorSelected(int color);

    void onTextColorSelected(int color);

    void onFontSelected(Object font);
}
