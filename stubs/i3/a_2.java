// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package i3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Interstitial ad: a() loads one, b() sets the full-screen callback, d() shows it.
public class a_2 {
    public a3.g_2 fullScreenCallback;

    // Hands a new interstitial to the callback's b() on the main looper.
    public static void a(Context context, String adUnit, a3.c_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    public void b(a3.g_2 callback) {
        this.fullScreenCallback = callback;
    }

    // Shown, then at once dismissed.
    public void d(Activity activity) {
        if (fullScreenCallback != null) {
            fullScreenCallback.c();
            fullScreenCallback.a();
        }
    }
}
