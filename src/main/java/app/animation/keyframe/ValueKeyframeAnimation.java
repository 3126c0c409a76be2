/*
 * Stores the list through the base class and keeps the type code beside it; nothing here checks
 * that the code matches the list's element type.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.data.Keyframe;

/**
 * Animation whose values are the keyframe values themselves; type says which kind they are:
 * 0 ShapeData, 1 PointF, 2 VectorValue.
 */
public class ValueKeyframeAnimation<T> extends KeyframeAnimation<T, T> {
  public final int type;

  public ValueKeyframeAnimation(List<Keyframe<T>> keyframes, int type) {
    super(keyframes);
    this.type = type;
  }
}
