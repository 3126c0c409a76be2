// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads;

// Ad size in dp.
public class AdSize {
    // BANNER: the fallback used when the screen height is unknown.
    public static final AdSize BANNER = new AdSize(320, 50);

    // Set on an adaptive size.
    public boolean d_4;

    /**
     * Discards width and height, which the SDK's AdSize keeps.
     */
    public AdSize(int width, int height) {
    }
}
