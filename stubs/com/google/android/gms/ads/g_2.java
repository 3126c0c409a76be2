// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads;

// Video controller: a() says the ad has video, b() registers the video callbacks (no video plays here).
public class g_2 {
    public boolean a() {
        return true;
    }

    public void b(a_2 callbacks) {
    }

    // Video callbacks: a() the video ended.
    public abstract static class a_2 {
        public void a() {
        }
    }
}
