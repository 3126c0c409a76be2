/*
 * Wraps a list of Integer keyframes and produces an IntegerKeyframeAnimation from it. It works
 * only in keyframe mode, so bitmap storage is rejected.
 */
package app.animation.value;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.List;

import app.animation.data.Keyframe;
import app.animation.keyframe.IntegerKeyframeAnimation;
import app.animation.keyframe.KeyframeAnimation;

public class IntegerAnimatable extends BaseAnimatableValue<Integer, Integer> {

  public IntegerAnimatable(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation<Integer, Integer> createAnimation() {
    // A fresh animation is created on every call, and all of them read the same keyframe list.
    return new IntegerKeyframeAnimation((List) data);
  }

  // Keyframe values keep no bitmaps.
  @Override public Reference<Bitmap> wrapBitmap(Bitmap bitmap) {
    throw new UnsupportedOperationException();
  }
}
