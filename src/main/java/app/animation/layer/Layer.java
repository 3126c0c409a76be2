package app.animation.layer;

/**
 * The layer a ContentModel's content is made for.
 */
public class Layer {
}
