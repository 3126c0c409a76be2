/*
 * Holds separate Float animations for x and y under the PointF animation type.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import java.util.Collections;

/**
 * A PointF animation made of an x and a y animation; it has no keyframes of its own.
 */
public class SplitDimensionPathKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {
  public final KeyframeAnimation<Float, Float> xAnimation;
  public final KeyframeAnimation<Float, Float> yAnimation;

  public SplitDimensionPathKeyframeAnimation(KeyframeAnimation<Float, Float> xAnimation, KeyframeAnimation<Float, Float> yAnimation) {
    // The base list is always empty, so code that walks keyframes finds none here and must read
    // xAnimation and yAnimation instead.
    super(Collections.emptyList());
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
  }
}
