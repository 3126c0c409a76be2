/*
 * Resolves color state lists through a per-configuration cache and passes drawable lookups to the
 * AppCompat resource manager. getColorStateList first looks in the cache, keyed by resources and
 * theme and then by resource id, and drops entries whose configuration no longer matches. On a
 * miss it inflates XML color resources with the theme and caches the result. Anything it cannot
 * inflate goes to the framework getColorStateList.
 */
package support.res;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ColorStateListInflaterCompat;

import app.resource.ColorStateListCache;

import java.util.WeakHashMap;

/**
 * Helper for accessing color and drawable resources.
 */
@SuppressLint("RestrictedAPI")
public final class ColorResources {

    /**
     * Loads a ColorStateList from a color resource
     *
     * @param context A Context for accessing resources
     * @param id      A ColorStateList resource id
     * @return ColorStateList resource
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorStateListCache.Key key = new ColorStateListCache.Key(resources, theme);
        ColorStateList cached = null;
        // The shared lock guards every read and write of the static cache. It is released before
        // inflation, so two threads can both miss and both inflate.
        synchronized (ColorStateListCache.lock) {
            SparseArray<ColorStateListCache.Entry> entries = ColorStateListCache.caches.get(key);
            if (entries != null && entries.size() > 0) {
                ColorStateListCache.Entry entry = entries.get(id);
                if (entry != null) {
                    // An entry made before a configuration change, such as rotation, is removed so
                    // a stale list is never returned.
                    if (entry.configuration.equals(resources.getConfiguration())) {
                        cached = entry.value;
                    } else {
                        entries.remove(id);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }

        ThreadLocal<TypedValue> typedValues = ColorStateListCache.typedValue;
        // The TypedValue is reused per thread, which avoids an allocation on each call.
        TypedValue value = typedValues.get();
        if (value == null) {
            value = new TypedValue();
            typedValues.set(value);
        }
        resources.getValue(id, value, true);
        int type = value.type;
        ColorStateList inflated = null;
        // Plain color ints are left to the framework.
        if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
            XmlResourceParser xml = resources.getXml(id);
            try {
                // On a parse failure the error is logged and inflated stays null, so the call
                // falls through to the framework below.
                inflated = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }

        if (inflated != null) {
            synchronized (ColorStateListCache.lock) {
                WeakHashMap<ColorStateListCache.Key, SparseArray<ColorStateListCache.Entry>> cache = ColorStateListCache.caches;
                SparseArray<ColorStateListCache.Entry> entries = cache.get(key);
                if (entries == null) {
                    entries = new SparseArray<>();
                    cache.put(key, entries);
                }
                // The entry records the configuration at insert time. A second insert for the same
                // id replaces the first.
                entries.append(id, new ColorStateListCache.Entry(inflated, key.resources.getConfiguration()));
            }
            return inflated;
        }

        // The themed overload exists from API 23, and older versions ignore the theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColorStateList(id, theme);
        }
        return resources.getColorStateList(id);
    }


    public static Drawable getDrawable(Context context, int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }


}
