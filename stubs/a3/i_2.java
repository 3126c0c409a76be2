// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package a3;

import android.content.Context;

// The SDK entry: a() initialises, b() sets the request configuration.
public class i_2 {
    public static void a(Context context, e3.c_2 listener) {
        if (listener != null) listener.a(new e3.b_2());
    }

    public static void b(k_2 configuration) {
    }
}
