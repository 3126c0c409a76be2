// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package a3;

// Ad listener: c() hears a failed load.
public abstract class a_2 {
    public void c(com.google.android.gms.ads.e_2 loadAdError) {
    }
}
