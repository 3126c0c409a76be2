/*
 * Holds one keyframe's start value and optional end value, which isStatic compares.
 */
package app.animation.data;

/**
 * One keyframe: the value at its start and, when it moves, the value at its end.
 */
public class Keyframe<T> {
  public final T startValue;
  public final T endValue;

  public Keyframe(T startValue, T endValue) {
    this.startValue = startValue;
    this.endValue = endValue;
  }

  /**
   * True when the value does not change: no end value, or an end equal to the start.
   */
  public boolean isStatic() {
    // Example: (1f, null) and (1f, 1f) are static and (0f, 1f) is not; a null start with an end
    // set is not static.
    return endValue == null || endValue.equals(startValue);
  }
}
