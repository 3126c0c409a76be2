package app.animation.text;

/**
 * The keyframe value a TextDocumentAnimatable holds.
 */
public class TextDocument {
}
