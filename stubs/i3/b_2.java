// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package i3;

// Interstitial load callback: a() failure, b() success with the i3.a_2.
public abstract class b_2 {
    public void a(com.google.android.gms.ads.e_2 loadAdError) {
    }

    public void b(Object interstitialAd) {
    }
}
