package app.animation.model;

/**
 * The keyframe value a ShapeDataAnimatable holds.
 */
public class ShapeData {
}
