package app.animation.content;

/**
 * What a ContentModel produces for a layer.
 */
public interface Content {
}
