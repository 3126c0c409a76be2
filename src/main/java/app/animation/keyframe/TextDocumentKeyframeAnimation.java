/*
 * Fixes both the keyframe type and the produced type to TextDocument; the constructor only hands
 * the list to the base class.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.data.Keyframe;
import app.animation.text.TextDocument;

/**
 * Animation over TextDocument keyframes.
 */
public class TextDocumentKeyframeAnimation extends KeyframeAnimation<TextDocument, TextDocument> {

  public TextDocumentKeyframeAnimation(List<Keyframe<TextDocument>> keyframes) {
    super(keyframes);
  }
}
