// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package b3;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.e9;

// Banner view; it stays empty. Field a is its ad manager.
public class a_2 extends FrameLayout {
    public final e9 a = new e9();

    public a_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSizes(a3.d_2... sizes) {
    }
}
