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
public final class i_2 {
    // One TypedValue per thread, reused between lookups.
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    // Entries by resource id, per Resources and Theme pair.
    public static final WeakHashMap<b_2, SparseArray<a_2>> b = new WeakHashMap<>(0);
    // Guards b.
    public static final Object c = new Object();

    /**
     * A cached colour state list and the Configuration it was made under.
     */
    public static class a_2 {
        public final ColorStateList a;
        public final Configuration b;

        public a_2(ColorStateList a, Configuration b) {
            this.a = a;
            // A copy: Resources updates its own Configuration in place.
            this.b = new Configuration(b);
        }
    }

    /**
     * The cache key: equal for the same Resources and Theme, so a later lookup finds the entries.
     */
    public static final class b_2 {
        public final Resources a;
        public final Resources.Theme b;

        public b_2(Resources a, Resources.Theme b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof b_2)) {
                return false;
            }
            b_2 other = (b_2) o;
            return a.equals(other.a) && Objects.equals(b, other.b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b);
        }
    }
}
