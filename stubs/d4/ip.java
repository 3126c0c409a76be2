// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package d4;

import android.os.Handler;
import android.os.Looper;

// b: a Handler on the main looper.
public class ip {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
