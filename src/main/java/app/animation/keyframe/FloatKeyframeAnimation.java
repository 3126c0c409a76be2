/*
 * Binds KeyframeAnimation to Float keyframes producing Float values, with no behaviour of its own.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.data.Keyframe;

/**
 * Animation over Float keyframes.
 */
public class FloatKeyframeAnimation extends KeyframeAnimation<Float, Float> {

  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }
}
