/*
 * Combines two float animatables, one for x and one for y, into a single point value.
 * createAnimation builds an animation from each axis and hands both to
 * SplitDimensionPathKeyframeAnimation. With no keyframe list of its own, getKeyframes always
 * throws.
 */
package app.animation.value;

import android.graphics.PointF;

import java.util.List;

import app.animation.data.Keyframe;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.SplitDimensionPathKeyframeAnimation;

/**
 * Animatable point whose x and y values are animated separately.
 */
public class SplitDimensionPathAnimatable implements AnimatableValue<PointF, PointF> {
  public final FloatAnimatable xAnimatable;
  public final FloatAnimatable yAnimatable;

  public SplitDimensionPathAnimatable(FloatAnimatable xAnimatable, FloatAnimatable yAnimatableValue) {
    this.xAnimatable = xAnimatable;
    yAnimatable = yAnimatableValue;
  }

  @Override public KeyframeAnimation<PointF, PointF> createAnimation() {
    // Two new float animations are created per call, one from each axis.
    return new SplitDimensionPathKeyframeAnimation(xAnimatable.createAnimation(), yAnimatable.createAnimation());
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    // Code that reads keyframes from any AnimatableValue must handle this type separately.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean isStatic() {
    // Static only when both axes are. A static x with an animated y, for example, gives false.
    return xAnimatable.isStatic() && yAnimatable.isStatic();
  }
}
