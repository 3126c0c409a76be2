/*
 * Holds one of two kinds of state, chosen by the constructor. The keyframe constructor sets mode 0
 * and backs getKeyframes, isStatic and toString. The no-argument constructor sets mode 1 and backs
 * the bitmap cache methods, and subclasses decide through wrapBitmap how each bitmap is
 * referenced. Data is cast without checking mode, so callers must only use the methods that match
 * the constructor they used.
 */
package app.animation.value;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.animation.data.Keyframe;
import app.cache.BitmapCache;

/**
 * In mode 0 data is a keyframe list; in mode 1 it is a synchronized map of bitmap references.
 */
public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> ,BitmapCache {

  public final Object data;
  public final int mode;

  public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
    mode = 0;
    data = keyframes;
  }

  public BaseAnimatableValue() {
    mode = 1;
    data = Collections.synchronizedMap(new HashMap<>());
  }

  @Override
  public List<Keyframe<V>> getKeyframes() {
    return (List<Keyframe<V>>) data;
  }

  @Override
  public boolean isStatic() {
    // An empty list counts as static, and so does a single keyframe that reports itself static.
    // Two or more keyframes always give false.
    return ((List) data).isEmpty() || (((List) data).size() == 1 && ((Keyframe) ((List) data).get(0)).isStatic());
  }

  public abstract Reference<Bitmap> wrapBitmap(Bitmap bitmap);

  @Override
  public String toString() {
    switch (mode) {
      case 0: {
        StringBuilder sb = new StringBuilder();
        // An empty list gives an empty string, not "values=[]".
        if (!((List) data).isEmpty()) {
          sb.append("values=");
          sb.append(Arrays.toString(((List) data).toArray()));
        }
        return sb.toString();
      }
      default: {
        return super.toString();
      }
    }
  }

  @Override
  public Bitmap get(String id) {
    Reference<Bitmap> ref = ((Map<String, Reference<Bitmap>>) data).get(id);
    // The reference may already be cleared, so null means either no entry or a bitmap that is
    // gone.
    return ref != null ? ref.get() : null;
  }

  @Override
  public Bitmap remove(String id) {
    Reference<Bitmap> ref = ((Map<String, Reference<Bitmap>>) data).remove(id);
    return ref == null ? null : ref.get();
  }

  @Override
  public void clear()
	{
		((Map<String, Reference<Bitmap>>) data).clear();
	}

  @Override
  public boolean put(String id, Bitmap bitmap) {
    ((Map<String, Reference<Bitmap>>) data).put(id, wrapBitmap(bitmap));
    // Any earlier entry under the same id is replaced, and the result is true in every case.
    return true;
  }
  @Override
  public Collection<String> keys()
	{
		// A synchronized map's key set must be copied while holding the map's lock, so callers get
		// a snapshot that later puts or removes cannot disturb.
		synchronized (((Map<String, Reference<Bitmap>>) data))
		{
			return new HashSet<String>(((Map<String, Reference<Bitmap>>) data).keySet());
		}
	}

}
