package editor.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the activity's ad reference when the ad is dismissed or fails to show. The activity is
 * reached through the load callback.
 */
public class PicCrtionAdCloseCallback extends FullScreenContentCallback {


    @Override
    public void onAdDismissedFullScreenContent() {
// Set the ad reference to null so you don't show the ad a second time.
        loadCallback.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Set the ad reference to null so you don't show the ad a second time.
        loadCallback.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only logs, so the reference stays set while the ad is on screen.
        Log.d("interstitialAd==>", "The ad was shown.");
    }

    public final PicCrtionAdLoadCallback loadCallback;

    public PicCrtionAdCloseCallback(PicCrtionAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
