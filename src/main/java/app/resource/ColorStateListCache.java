/*
 * Holds only static state: a per-thread TypedValue, and a map from Resources and Theme keys to
 * SparseArrays of entries keyed by resource id. Nothing here fills or reads the cache. WeakHashMap
 * is not synchronized, so callers must hold lock around every access to caches. A ThreadLocal with
 * no initial value returns null on each thread until that thread sets one.
 */
package app.resource;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * The colour state list cache support.res.ColorResources keeps.
 */
public final class ColorStateListCache {
    // One TypedValue per thread, reused between lookups.
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();
    // Entries by resource id, per Resources and Theme pair.
    public static final WeakHashMap<Key, SparseArray<Entry>> caches = new WeakHashMap<>(0);
    // Guards caches.
    public static final Object lock = new Object();

    /**
     * A cached colour state list and the Configuration it was made under.
     */
    public static class Entry {
        public final ColorStateList value;
        /**
         * Read later against the current configuration; it is copied in the constructor, so later
         * changes to the caller's object do not reach it.
         */
        public final Configuration configuration;

        public Entry(ColorStateList value, Configuration configuration) {
            this.value = value;
            // A copy: Resources updates its own Configuration in place.
            this.configuration = new Configuration(configuration);
        }
    }

    /**
     * The cache key: equal for the same Resources and Theme, so a later lookup finds the entries.
     */
    public static final class Key {
        public final Resources resources;
        public final Resources.Theme theme;

        public Key(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            // A null theme matches only another null theme, through Objects.equals; resources must
            // be non-null, since equals is called on it.
            return resources.equals(other.resources) && Objects.equals(theme, other.theme);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the two fields that equals compares, so keys that are equal land in
            // the same bucket and a later lookup with a new Key finds the entries.
            return Objects.hash(resources, theme);
        }
    }
}
