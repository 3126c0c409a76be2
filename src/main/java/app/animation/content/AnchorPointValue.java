package app.animation.content;

/**
 * A transform's anchor point (AnimatableTransform.anchorPoint).
 */
public class AnchorPointValue {
}
