// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import d4.mm;
import d4.xe;

// Native ad loader: a(request) hands the listener a plain ad on the main looper.
public class AdLoader {
    public final String adUnit;
    public final NativeAd.OnNativeAdLoadedListener listener;

    public AdLoader(String adUnit, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnit = adUnit;
        this.listener = listener;
    }

    public void a(xe request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Always posts a loaded ad and ignores the request; the SDK instead fetches an ad, and
            // that fetch can fail.
            if (listener != null) listener.onNativeAdLoaded(new mm(adUnit));
        });
    }

    // Loader builder; its field b takes the native ad options.
    public static class Builder {
        public final String adUnit;
        public NativeAd.OnNativeAdLoadedListener listener;
        // The options go through the builder itself.
        public final Builder b = this;

        public Builder(Context context, String adUnit) {
            this.adUnit = adUnit;
        }

        public void forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
        }

        // The ad listener hears failed loads, and no load fails here.
        public void withAdListener(AdListener adListener) {
        }

        public void I3(d4.sh options) throws android.os.RemoteException {
        }

        public AdLoader build() {
            return new AdLoader(adUnit, listener);
        }
    }
}
