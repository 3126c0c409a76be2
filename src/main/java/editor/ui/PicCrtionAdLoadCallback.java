/*
 * Receives the result of an interstitial ad load for an ActPicCrtion activity and keeps its
 * interstitialAd field in step. A failure logs the message and clears the field. A success stores
 * the ad and attaches a PicCrtionAdCloseCallback, which reaches the activity through this object
 * and clears the same field when the ad is dismissed or fails to show.
 */
package editor.ui;

import android.util.Log;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActPicCrtion;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PicCrtionAdLoadCallback extends InterstitialAdLoadCallback {

    public final ActPicCrtion activity;

    public PicCrtionAdLoadCallback(ActPicCrtion ac) {
        this.activity=ac;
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
        PicCrtionAdCloseCallback picCrtionAdCloseCallback=new PicCrtionAdCloseCallback(this);

        ad.setFullScreenContentCallback(picCrtionAdCloseCallback);
    }
}
