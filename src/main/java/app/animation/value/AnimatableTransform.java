/*
 * Bundles nine animatable transform properties as public final fields that are set once through
 * the constructor and never changed. Any of them may be null. toContent returns null, so callers
 * that turn models into content must expect no Content from a transform.
 */
package app.animation.value;

import android.graphics.PointF;

import app.animation.content.AnchorPointValue;
import app.animation.content.Content;
import app.animation.core.AnimatedDrawable;
import app.animation.layer.Layer;
import app.animation.model.ContentModel;

/**
 * Holds the animatable properties of a transform; it produces no content of its own.
 */
public class AnimatableTransform implements ContentModel {

  public final VectorAnimatable scale;
  public final AnimatableValue<PointF, PointF> position;
  public final AnchorPointValue anchorPoint;
  public final FloatAnimatable rotation;
  public final IntegerSteppedAnimatable opacity;
  public final FloatAnimatable skew;
  public final FloatAnimatable skewAngle;

  public final FloatAnimatable startOpacity;
  public final FloatAnimatable endOpacity;

  public AnimatableTransform() {
    // All nine fields end up null here, so each field must be checked before calling
    // createAnimation on it.
    this(null, null, null, null, null, null,null,null,null);
  }

  /**
   * The parameters come in a different order from the fields: anchor point first, then position,
   * then scale. Swapping the arguments therefore wires the wrong property.
   */
  public AnimatableTransform(AnchorPointValue anchorPoint, AnimatableValue<PointF, PointF> position, VectorAnimatable scale,
      FloatAnimatable rotation, IntegerSteppedAnimatable opacity,
      FloatAnimatable skew , FloatAnimatable skewAngle, FloatAnimatable startOpacity, FloatAnimatable endOpacity) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
  }

  @Override
  public Content toContent(AnimatedDrawable drawable, Layer layer) {
    return null;
  }
}
