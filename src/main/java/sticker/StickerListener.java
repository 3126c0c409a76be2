package sticker;

/**
 * The screen that holds the stickers; StickerView reports a touched sticker to it.
 */
public interface StickerListener {
}
