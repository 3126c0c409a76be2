/*
 * Robolectric tests of TypedArrayUtils' fallback getters and complex colour reading, and of
 * ColorResources' colour state list cache. Attributes come from Robolectric's attribute set
 * builder and are resolved through the application context.
 */
package app.resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import support.res.ColorResources;

@RunWith(RobolectricTestRunner.class)
public class ColorHelpersTest {
  final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void fallbacksApplyOnlyWhenThePrimaryIsUnset() {
    AttributeSet set = Robolectric.buildAttributeSet()
        .addAttribute(android.R.attr.enabled, "false")
        .addAttribute(android.R.attr.text, "text")
        .addAttribute(android.R.attr.background, "@android:color/black")
        .addAttribute(android.R.attr.entries, "@android:array/emailAddressTypes")
        .build();
    // 0 enabled, 1 clickable (unset), 2 text, 3 hint (unset), 4 background, 5 entries
    TypedArray array = context.obtainStyledAttributes(set, new int[] {android.R.attr.enabled,
        android.R.attr.clickable, android.R.attr.text, android.R.attr.hint, android.R.attr.background,
        android.R.attr.entries});
    // A set primary (index 0, false) wins over the default true. An unset primary falls back to
    // index 0's false, and with both unset (1 and 3) the default true is returned.
    assertFalse(TypedArrayUtils.getBooleanWithFallback(array, 0, 1, true));
    assertFalse(TypedArrayUtils.getBooleanWithFallback(array, 1, 0, true));
    assertTrue(TypedArrayUtils.getBooleanWithFallback(array, 1, 3, true));
    // Hint is unset, so the text at index 2 is returned.
    assertEquals("text", TypedArrayUtils.getStringWithFallback(array, 3, 2));
    // Clickable is unset, so the background's resource id is returned instead of the default 0.
    assertEquals(android.R.color.black, TypedArrayUtils.getResourceIdWithFallback(array, 1, 4, 0));
    assertArrayEquals(context.getResources().getTextArray(android.R.array.emailAddressTypes),
        TypedArrayUtils.getTextArrayWithFallback(array, 3, 5));
    array.recycle();
    // resolveThemeAttr returns the attribute itself when the theme resolves it, and the fallback 1
    // when it cannot, as for hint.
    assertEquals(android.R.attr.textColorPrimary,
        TypedArrayUtils.resolveThemeAttr(context, android.R.attr.textColorPrimary, 1));
    assertEquals(1, TypedArrayUtils.resolveThemeAttr(context, android.R.attr.hint, 1));
  }

  /**
   * Builds a one-attribute set, or an empty one for null, and reads textColor from it with 5 as
   * the default. The cast relies on Robolectric's attribute set also being an XmlPullParser.
   */
  ComplexColor complexColor(String textColor) {
    AttributeSet set = textColor == null ? Robolectric.buildAttributeSet().build()
        : Robolectric.buildAttributeSet().addAttribute(android.R.attr.textColor, textColor).build();
    TypedArray array = context.obtainStyledAttributes(set, new int[] {android.R.attr.textColor});
    return TypedArrayUtils.getComplexColor(array, (XmlPullParser) set, context.getTheme(), "textColor", 0, 5);
  }

  @Test
  public void complexColorReadsPlainColoursAndSelectors() {
    ComplexColor plain = complexColor("#ff112233");
    // A literal colour fills color and leaves the state list null; a colour state list resource
    // fills colorStateList instead.
    assertEquals(0xff112233, plain.color);
    assertNull(plain.colorStateList);
    ComplexColor selector = complexColor("@android:color/primary_text_light");
    assertTrue(selector.colorStateList.isStateful());
    // An absent attribute yields the default 5.
    assertEquals(5, complexColor(null).color);
  }

  @Test
  public void colorStateListIsCachedUntilTheConfigurationChanges() {
    int id = android.R.color.primary_text_light;
    ColorStateList first = ColorResources.getColorStateList(context, id);
    assertTrue(first.isStateful());
    // A second lookup under the same configuration returns the cached instance.
    assertSame(first, ColorResources.getColorStateList(context, id));
    RuntimeEnvironment.setQualifiers("+land");
    // Adding the landscape qualifier changes the configuration, so a new instance is built.
    assertNotSame(first, ColorResources.getColorStateList(context, id));
  }
}
