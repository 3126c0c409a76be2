package app.animation.data;

/**
 * A two-component value (VectorAnimatable's keyframe type, used for scale).
 */
public class VectorValue {
}
