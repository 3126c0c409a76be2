/*
 * Holds a keyframe list for subclasses that fix K and A; it computes nothing, so A is only a type
 * marker here.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.data.Keyframe;

/**
 * An animation over a keyframe list: K is the keyframe value type, A the type it produces.
 */
public class KeyframeAnimation<K, A> {
  // The list it was made over, kept as given (not copied).
  public final List<Keyframe<K>> keyframes;

  public KeyframeAnimation(List<Keyframe<K>> keyframes) {
    this.keyframes = keyframes;
  }
}
