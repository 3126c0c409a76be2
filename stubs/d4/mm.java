// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package d4;

import android.graphics.drawable.Drawable;

// Plain native ad: its headline names the ad unit, every other asset is null.
public class mm extends m3.b_2 {
    public final String headline;
    // The icon (b: its drawable); null here.
    public a_2 c;
    public final bf media = new bf();

    public mm(String adUnit) {
        this.headline = adUnit;
    }

    public void a() {
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return headline;
    }

    public bf f() {
        return media;
    }

    public String g() {
        return null;
    }

    public Double h() {
        return null;
    }

    public String i() {
        return null;
    }

    public static class a_2 {
        public Drawable b;
    }
}
