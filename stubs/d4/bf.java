// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package d4;

import com.google.android.gms.ads.g_2;

// Media content: a() gives its video controller.
public class bf {
    public final g_2 controller = new g_2();

    public g_2 a() {
        return controller;
    }
}
