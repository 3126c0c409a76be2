/*
 * Declares the single conversion a model supplies; callers must handle a null result before using
 * the content.
 */
package app.animation.model;

import app.animation.content.Content;
import app.animation.core.AnimatedDrawable;
import app.animation.layer.Layer;

/**
 * A model that can turn itself into the content drawn on a layer (null when it adds none).
 */
public interface ContentModel {
  Content toContent(AnimatedDrawable drawable, Layer layer);
}
