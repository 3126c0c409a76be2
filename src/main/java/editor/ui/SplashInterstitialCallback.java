/*
 * Beyond logging, its only effect is to write the splash activity's interstitialAd field: the
 * loaded ad on success, null on failure. The field therefore reflects the latest load result.
 */
package editor.ui;

import android.util.Log;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActSplsh;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * When the ad loads, it is stored on the splash, which shows it on the start tap. When loading
 * fails, the reference is cleared.
 */
public class SplashInterstitialCallback extends InterstitialAdLoadCallback {

    public final ActSplsh activity;

    public SplashInterstitialCallback(ActSplsh as) {
        this.activity = as;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        // Clearing drops any ad stored by an earlier load, so the splash does not keep an old one.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
    }
}
