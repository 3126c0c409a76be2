/*
 * Declares storage keyed by string id only; eviction, limits and threading belong to
 * implementations, and the comments below state what callers may rely on.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * A cache of bitmaps by id.
 */
public interface BitmapCache {
  // True when the bitmap was stored; an entry under the same id is replaced.
  boolean put(String id, Bitmap bitmap);

  // Null when the id is absent or its bitmap is gone.
  Bitmap get(String id);

  Bitmap remove(String id);

  Collection<String> keys();

  void clear();
}
