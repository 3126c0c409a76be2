/*
 * Holds PathData keyframes and builds an animation whose output type is Path. Only keyframe mode
 * is used, so wrapping a bitmap throws.
 */
package app.animation.value;

import android.graphics.Bitmap;
import android.graphics.Path;

import java.lang.ref.Reference;
import java.util.List;

import app.animation.data.Keyframe;
import app.animation.keyframe.PathKeyframeAnimation;
import app.animation.model.PathData;

public class PathAnimatable extends BaseAnimatableValue<PathData, Path> {

  public PathAnimatable(List<Keyframe<PathData>> keyframes) {
    super(keyframes);
  }

  /**
   * The declared return type is the concrete PathKeyframeAnimation, so callers get it without a
   * cast.
   */
  @Override public PathKeyframeAnimation createAnimation() {
    return new PathKeyframeAnimation((List) data);
  }

  // Keyframe values keep no bitmaps.
  @Override public Reference<Bitmap> wrapBitmap(Bitmap bitmap) {
    throw new UnsupportedOperationException();
  }
}
