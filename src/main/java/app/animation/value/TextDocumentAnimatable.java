/*
 * Wraps TextDocument keyframes for a TextDocumentKeyframeAnimation. Only keyframe mode is used, so
 * the bitmap side throws.
 */
package app.animation.value;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.List;

import app.animation.data.Keyframe;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.TextDocumentKeyframeAnimation;
import app.animation.text.TextDocument;

/**
 * Same as {@link BaseAnimatableValue} but makes a {@link TextDocumentKeyframeAnimation}.
 */
public class TextDocumentAnimatable extends BaseAnimatableValue<TextDocument, TextDocument> {

  public TextDocumentAnimatable(List<Keyframe<TextDocument>> keyframes) {
    super(keyframes);
  }

  /**
   * The raw return type drops the type arguments, so call sites receive an unchecked
   * KeyframeAnimation.
   */
  @Override public KeyframeAnimation createAnimation() {
    return new TextDocumentKeyframeAnimation((List) data);
  }

  // Keyframe values keep no bitmaps.
  @Override public Reference<Bitmap> wrapBitmap(Bitmap bitmap) {
    throw new UnsupportedOperationException();
  }
}
