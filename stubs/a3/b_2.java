// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package a3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d4.mm;
import d4.xe;

// Native ad loader: a(request) hands the listener a plain ad on the main looper.
public class b_2 {
    public final String adUnit;
    public final m3.b_2.c_2 listener;

    public b_2(String adUnit, m3.b_2.c_2 listener) {
        this.adUnit = adUnit;
        this.listener = listener;
    }

    public void a(xe request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(new mm(adUnit));
        });
    }

    // Loader builder; its field b takes the native ad options.
    public static class a_2 {
        public final String adUnit;
        public m3.b_2.c_2 listener;
        // The options go through the builder itself.
        public final a_2 b = this;

        public a_2(Context context, String adUnit) {
            this.adUnit = adUnit;
        }

        public void b(m3.b_2.c_2 listener) {
            this.listener = listener;
        }

        // The ad listener hears failed loads, and no load fails here.
        public void c(a3.a_2 adListener) {
        }

        public void I3(d4.sh options) throws android.os.RemoteException {
        }

        public b_2 a() {
            return new b_2(adUnit, listener);
        }
    }
}
