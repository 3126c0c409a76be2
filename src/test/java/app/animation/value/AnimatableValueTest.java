/*
 * Robolectric tests of the animatable value classes. They cover how isStatic and toString depend
 * on the keyframe list, and that createAnimation returns a fresh animation over the same list.
 * They check that the split path is static only when both axes are, and that BaseAnimatableValue's
 * cache holds bitmaps through the Reference that the subclass's wrapBitmap returns.
 */
package app.animation.value;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.animation.data.Keyframe;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.SplitDimensionPathKeyframeAnimation;

@RunWith(RobolectricTestRunner.class)
public class AnimatableValueTest {

  /**
   * Copies the varargs into a mutable ArrayList, because List.of on its own is immutable.
   */
  static FloatAnimatable floats(Keyframe<Float>... keyframes) {
    return new FloatAnimatable(new ArrayList<>(List.of(keyframes)));
  }

  @Test
  public void isStaticAndToStringFollowTheKeyframes() {
    // An empty list is static and prints as an empty string. A single keyframe is static when its
    // second value is null or equal to the first, but not when the two differ.
    assertTrue(floats().isStatic());
    assertEquals("", floats().toString());
    assertTrue(floats(new Keyframe<>(1f, null)).isStatic());
    assertTrue(floats(new Keyframe<>(1f, 1f)).isStatic());
    assertFalse(floats(new Keyframe<>(1f, 2f)).isStatic());
    Keyframe<Float> a = new Keyframe<>(1f, null);
    Keyframe<Float> b = new Keyframe<>(1f, null);
    FloatAnimatable two = floats(a, b);
    // Two keyframes are not static here even though each holds one value, and toString lists them
    // as values=[...].
    assertFalse(two.isStatic());
    assertEquals("values=[" + a + ", " + b + "]", two.toString());
  }

  @Test
  public void createAnimationMakesANewAnimationOverTheSameKeyframes() {
    // One raw list is shared by all eight types, so assertSame can check that each animation keeps
    // that very list.
    List list = new ArrayList<>();
    BaseAnimatableValue[] values = {new FloatAnimatable(list), new IntegerAnimatable(list),
        new IntegerSteppedAnimatable(list), new PathAnimatable(list), new PointFAnimatable(list),
        new ShapeDataAnimatable(list), new VectorAnimatable(list), new TextDocumentAnimatable(list)};
    for (BaseAnimatableValue value : values) {
      KeyframeAnimation first = value.createAnimation();
      assertNotSame(first, value.createAnimation());
      assertSame(list, first.keyframes);
    }
    FloatAnimatable x = floats(new Keyframe<>(1f, null));
    FloatAnimatable y = floats(new Keyframe<>(1f, 2f));
    // The split animation builds one sub-animation per axis, each over that axis value's own data
    // list.
    SplitDimensionPathKeyframeAnimation split =
        (SplitDimensionPathKeyframeAnimation) new SplitDimensionPathAnimatable(x, y).createAnimation();
    assertSame(x.data, split.xAnimation.keyframes);
    assertSame(y.data, split.yAnimation.keyframes);
  }

  @Test
  public void splitPathIsStaticOnlyWhenBothAxesAre() {
    FloatAnimatable still = floats(new Keyframe<>(1f, null));
    FloatAnimatable moving = floats(new Keyframe<>(1f, 2f));
    assertTrue(new SplitDimensionPathAnimatable(still, still).isStatic());
    assertFalse(new SplitDimensionPathAnimatable(still, moving).isStatic());
    assertFalse(new SplitDimensionPathAnimatable(moving, still).isStatic());
  }

  // A cache as a caller would make one: it decides how bitmaps are held.
  static class SoftCache extends BaseAnimatableValue<Object, Object> {
    final List<Reference<Bitmap>> references = new ArrayList<>();

    /**
     * Only the cache is under test, so no animation is ever requested from this class.
     */
    @Override public KeyframeAnimation<Object, Object> createAnimation() {
      return null;
    }

    @Override public Reference<Bitmap> wrapBitmap(Bitmap bitmap) {
      Reference<Bitmap> reference = new SoftReference<>(bitmap);
      references.add(reference);
      return reference;
    }
  }

  @Test
  public void cacheHoldsBitmapsThroughTheirReferences() {
    SoftCache cache = new SoftCache();
    Bitmap a = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    assertTrue(cache.put("a", a));
    cache.put("b", a);
    assertSame(a, cache.get("a"));
    Collection<String> keys = cache.keys();
    cache.put("c", a);
    // The keys taken before "c" was added still read a and b, so keys() returns a snapshot, not a
    // live view.
    assertEquals(Set.of("a", "b"), keys);
    // A cleared reference reads as null, and remove still drops its entry.
    cache.references.get(1).clear();
    assertNull(cache.get("b"));
    assertNull(cache.remove("b"));
    assertEquals(Set.of("a", "c"), cache.keys());
    // remove returns the bitmap while its reference is still intact.
    assertSame(a, cache.remove("a"));
    assertNull(cache.get("a"));
    cache.clear();
    assertTrue(cache.keys().isEmpty());
  }
}
