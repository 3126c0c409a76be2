// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

// Interstitial ad: load() loads one, show() shows it.
public class InterstitialAd {
    public FullScreenContentCallback fullScreenCallback;

    // Hands a new interstitial to the callback's onAdLoaded() on the main looper.
    public static void load(Context context, String adUnit, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always succeeds and fetches nothing, whereas the SDK's load may fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenCallback = callback;
    }

    // Shown, then at once dismissed.
    public void show(Activity activity) {
        // No ad is displayed, unlike in the SDK.
        if (fullScreenCallback != null) {
            fullScreenCallback.onAdShowedFullScreenContent();
            fullScreenCallback.onAdDismissedFullScreenContent();
        }
    }
}
