// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package h3;

import android.util.Log;

// SDK logging.
public class l0_2 {
    public static void k(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void l(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
