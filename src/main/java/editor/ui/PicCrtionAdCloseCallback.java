package editor.ui;

import android.util.Log;

/**
 * Clears the activity's ad reference when the ad is dismissed or fails to show. The activity is
 * reached through the load callback.
 */
public class PicCrtionAdCloseCallback extends a3.g_2 {


    @Override
    public void a() {
// Set the ad reference to null so you don't show the ad a second time.
        ad.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 adError) {
        // Set the ad reference to null so you don't show the ad a second time.
        ad.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Only logs, so the reference stays set while the ad is on screen.
        Log.d("interstitialAd==>", "The ad was shown.");
    }

    public final PicCrtionAdLoadCallback ad;

    public PicCrtionAdCloseCallback(PicCrtionAdLoadCallback adm) {
        this.ad=adm;
    }
}
