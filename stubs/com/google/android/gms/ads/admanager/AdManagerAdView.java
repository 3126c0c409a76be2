// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.e9;

// Banner view; it stays empty. Field a is its ad manager.
public class AdManagerAdView extends FrameLayout {
    public final e9 a = new e9();

    public AdManagerAdView(Context context) {
        super(context);
    }

    /**
     * This method and setAdSizes store nothing, unlike the SDK's view.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSizes(AdSize... sizes) {
    }
}
