// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads;

// Ad request, built from its Builder.
public class AdRequest {
    /**
     * Keeps none of the builder's settings, unlike the SDK.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
