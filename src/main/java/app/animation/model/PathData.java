package app.animation.model;

/**
 * The keyframe value a PathAnimatable holds; its animation yields an android.graphics.Path.
 */
public class PathData {
}
