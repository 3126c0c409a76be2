/*
 * Wraps ShapeData keyframes and builds a ValueKeyframeAnimation from them. It stays in keyframe
 * mode, so bitmap wrapping is refused.
 */
package app.animation.value;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.List;

import app.animation.data.Keyframe;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.ValueKeyframeAnimation;
import app.animation.model.ShapeData;

public class ShapeDataAnimatable extends BaseAnimatableValue<ShapeData, ShapeData> {

  public ShapeDataAnimatable(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation<ShapeData, ShapeData> createAnimation() {
    // Passes 0 as the second argument, while the PointF and VectorValue classes pass 1 and 2. Keep
    // each constant paired with its own value type.
    return new ValueKeyframeAnimation((List) data, 0);
  }

  // Keyframe values keep no bitmaps.
  @Override public Reference<Bitmap> wrapBitmap(Bitmap bitmap) {
    throw new UnsupportedOperationException();
  }
}
