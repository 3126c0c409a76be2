/*
 * Wraps a list of Float keyframes and turns it into a FloatKeyframeAnimation. It only uses the
 * keyframe mode of its base, so bitmap caching is refused.
 */
package app.animation.value;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.List;

import app.animation.data.Keyframe;
import app.animation.keyframe.FloatKeyframeAnimation;
import app.animation.keyframe.KeyframeAnimation;

public class FloatAnimatable extends BaseAnimatableValue<Float, Float> {

  public FloatAnimatable(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation<Float, Float> createAnimation() {
    // Each call builds a new animation over the same shared keyframe list.
    return new FloatKeyframeAnimation((List) data);
  }

  // Keyframe values keep no bitmaps.
  @Override public Reference<Bitmap> wrapBitmap(Bitmap bitmap) {
    throw new UnsupportedOperationException();
  }
}
