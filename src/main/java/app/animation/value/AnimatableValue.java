package app.animation.value;

import java.util.List;

import app.animation.data.Keyframe;
import app.animation.keyframe.KeyframeAnimation;

/**
 * An animatable value holds a list of {@link Keyframe} objects.
 * <p>
 * From that, {@link #createAnimation()} creates a {@link KeyframeAnimation} object.
 */
public interface AnimatableValue<K, A> {
  /**
   * K is the keyframe value type, A the type the animation produces.
   */
  KeyframeAnimation<K, A> createAnimation();

  List<Keyframe<K>> getKeyframes();

  /**
   * True when the value does not change over time.
   */
  boolean isStatic();
}
