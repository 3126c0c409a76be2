package app.animation.value;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.lang.ref.Reference;
import java.util.List;

import app.animation.data.Keyframe;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.ValueKeyframeAnimation;

/**
 * Keyframe list of PointF values, animated through ValueKeyframeAnimation with 1 as its second
 * argument.
 */
public class PointFAnimatable extends BaseAnimatableValue<PointF, PointF> {

  public PointFAnimatable(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation<PointF, PointF> createAnimation() {
    // The raw-type conversion is unchecked, so a wrong element type only fails later when a
    // value is read.
    return new ValueKeyframeAnimation((List) data, 1);
  }

  // Keyframe values keep no bitmaps.
  @Override public Reference<Bitmap> wrapBitmap(Bitmap bitmap) {
    throw new UnsupportedOperationException();
  }
}
