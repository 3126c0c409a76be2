package app.animation.core;

/**
 * The drawable a ContentModel's content is made for.
 */
public class AnimatedDrawable {
}
