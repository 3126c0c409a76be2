/*
 * Holds two public, mutable strings, first and second, which the constructor sets together.
 */
package sticker;

public class StickerPair {
    public String second;
    public String first;

    public StickerPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
