package app.animation.value;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.List;

import app.animation.data.Keyframe;
import app.animation.data.VectorValue;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.ValueKeyframeAnimation;

/**
 * Keyframe list of VectorValue values; AnimatableTransform uses it for scale.
 */
public class VectorAnimatable extends BaseAnimatableValue<VectorValue, VectorValue> {

  public VectorAnimatable(List<Keyframe<VectorValue>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation<VectorValue, VectorValue> createAnimation() {
    // Passes 2, unlike the 0 and 1 used by the ShapeData and PointF classes; the raw-type
    // conversion is unchecked.
    return new ValueKeyframeAnimation((List) data, 2);
  }

  // Keyframe values keep no bitmaps.
  @Override public Reference<Bitmap> wrapBitmap(Bitmap bitmap) {
    throw new UnsupportedOperationException();
  }

}
