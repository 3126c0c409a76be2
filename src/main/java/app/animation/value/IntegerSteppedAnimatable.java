/*
 * Wraps Integer keyframes for a SteppedIntegerKeyframeAnimation. AnimatableTransform uses this
 * type for its opacity field. Bitmap caching is unsupported because only keyframe mode is used.
 */
package app.animation.value;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.List;

import app.animation.data.Keyframe;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.SteppedIntegerKeyframeAnimation;

public class IntegerSteppedAnimatable extends BaseAnimatableValue<Integer, Integer> {

  public IntegerSteppedAnimatable(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation<Integer, Integer> createAnimation() {
    // Every call returns a new stepped animation backed by this object's keyframe list.
    return new SteppedIntegerKeyframeAnimation((List) data);
  }

  // Keyframe values keep no bitmaps.
  @Override public Reference<Bitmap> wrapBitmap(Bitmap bitmap) {
    throw new UnsupportedOperationException();
  }
}
