// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads.nativead;

// Native ad: destroy() frees it; the getters give its assets (null when absent).
public abstract class NativeAd {
    public abstract void destroy();
    public abstract String getAdvertiser();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract String getHeadline();
    public abstract d4.bf getMediaContent();
    public abstract String getPrice();
    public abstract Double getStarRating();
    public abstract String getStore();

    // Native ad listener.
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
