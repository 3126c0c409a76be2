// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads;

// Video options, built from Builder (a: start muted).
public class VideoOptions {
    /**
     * Keeps nothing from the builder.
     */
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
        public boolean a;
    }
}
