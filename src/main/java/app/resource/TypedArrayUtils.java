/*
 * Static helpers for reading attribute values from styled TypedArrays and XML parsers. Several of
 * them fall back to a second index or a default when the first lookup yields nothing. Attribute
 * presence is checked in the Android namespace only.
 */
package app.resource;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class TypedArrayUtils {

    /**
     * Returns the attribute id itself, not what it resolves to, when the theme maps it to a
     * resource; otherwise it returns fallbackAttr.
     */
    public static int resolveThemeAttr(Context context, int attr, int fallbackAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId != 0 ? attr : fallbackAttr;
    }

    /**
     * The fallback value is read first and passed as the default, so the order is index, then
     * fallbackIndex, then defaultValue.
     */
    public static boolean getBooleanWithFallback(TypedArray typedArray, int index, int fallbackIndex, boolean defaultValue) {
        return typedArray.getBoolean(index, typedArray.getBoolean(fallbackIndex, defaultValue));
    }

    /**
     * An attribute absent from the XML gives defaultColor. A colour int gives a plain colour.
     * Anything else is inflated as a resource, and a failure to inflate also ends at defaultColor.
     */
    public static ComplexColor getComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index, int defaultColor) {
        ComplexColor complexColor;
        if (hasAttribute(xmlPullParser, attrName)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            // The colour int types are plain color values
            if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return new ComplexColor(null, null, typedValue.data);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(index, 0);
            try {
                complexColor = ComplexColor.inflate(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        return new ComplexColor(null, null, defaultColor);
    }

    /**
     * Returns null when the attribute is absent from the XML, even if the TypedArray would supply
     * a value.
     */
    public static String getOptionalString(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index) {
        return !hasAttribute(xmlPullParser, attrName) ? null : typedArray.getString(index);
    }

    /**
     * Same fallback order as getBooleanWithFallback, applied to resource ids.
     */
    public static int getResourceIdWithFallback(TypedArray typedArray, int index, int fallbackIndex, int defaultValue) {
        return typedArray.getResourceId(index, typedArray.getResourceId(fallbackIndex, defaultValue));
    }

    /**
     * The fallback index is read only when the first lookup gives null.
     */
    public static String getStringWithFallback(TypedArray typedArray, int index, int fallbackIndex) {
        String string = typedArray.getString(index);
        return string == null ? typedArray.getString(fallbackIndex) : string;
    }

    public static CharSequence[] getTextArrayWithFallback(TypedArray typedArray, int index, int fallbackIndex) {
        CharSequence[] textArray = typedArray.getTextArray(index);
        return textArray == null ? typedArray.getTextArray(fallbackIndex) : textArray;
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String attrName) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    /**
     * With no theme, attributes are read unthemed from the resources, so theme attribute
     * references are not resolved.
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }
}
