/*
 * Binds KeyframeAnimation to Integer keyframes and Integer values, adding nothing beyond the base
 * constructor.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.data.Keyframe;

/**
 * Animation over Integer keyframes.
 */
public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer, Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }
}
