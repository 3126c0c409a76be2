// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package a3;

// Full-screen callback: a() dismissed, b() failed to show, c() shown.
public abstract class g_2 {
    public void a() {
    }

    public void b(com.google.android.gms.ads.a_2 adError) {
    }

    public void c() {
    }
}
