/*
 * Receives an interstitial ad load result for an ActTxtskr activity. On failure it logs the
 * message and clears interstitialAd. On success it stores the ad there and sets a
 * TxtskrAdCloseCallback, built around this object, as the ad's full-screen content callback.
 */
package editor.ui;

import android.util.Log;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class TxtskrAdLoadCallback extends InterstitialAdLoadCallback {

    public final ActTxtskr activity;

    public TxtskrAdLoadCallback(ActTxtskr tm) {
        this.activity= tm;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>",loadAdError.getMessage());
        activity.interstitialAd=null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        Log.i("interstitialAd==>","onAdLoaded");
        TxtskrAdCloseCallback txtskrAdCloseCallback=new TxtskrAdCloseCallback(this);

        ad.setFullScreenContentCallback(txtskrAdCloseCallback);

    }
}
