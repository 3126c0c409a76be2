package editor.ui;

import android.util.Log;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActSplsh;

/**
 * When the ad loads, it is stored on the splash, which shows it on the start tap. When loading
 * fails, the reference is cleared.
 */
public class SplashInterstitialCallback extends i3.b_2 {

    public final ActSplsh activity;

    public SplashInterstitialCallback(ActSplsh as) {
        this.activity = as;
    }

    @Override
    public void a(com.google.android.gms.ads.e_2 loadAdError) {
        Log.i("interstitialAd==>", loadAdError.b);
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object interstitialAd) {
        activity.interstitialAd = (i3.a_2) interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
    }
}
