// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package d4;

import android.graphics.drawable.Drawable;

// Plain native ad: its headline names the ad unit, every other asset is null.
public class mm extends com.google.android.gms.ads.nativead.NativeAd {
    public final String headline;
    // The icon (b: its drawable); null here.
    public a_2 c;
    public final bf media = new bf();

    public mm(String adUnit) {
        this.headline = adUnit;
    }

    public void destroy() {
    }

    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getHeadline() {
        return headline;
    }

    public bf getMediaContent() {
        return media;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public static class a_2 {
        public Drawable b;
    }
}
