/*
 * Stores Integer keyframes exactly as IntegerKeyframeAnimation does; only the class differs, so
 * callers can tell the two apart by type.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.data.Keyframe;

/**
 * Animation over Integer keyframes that steps from one value to the next (opacity).
 */
public class SteppedIntegerKeyframeAnimation extends KeyframeAnimation<Integer, Integer> {

  public SteppedIntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }
}
