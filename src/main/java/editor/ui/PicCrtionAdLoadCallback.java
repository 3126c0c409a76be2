package editor.ui;

import android.util.Log;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActPicCrtion;

/**
 * When the ad loads, it is stored on the activity and given a close callback. When loading fails,
 * the reference is cleared.
 */
public class PicCrtionAdLoadCallback extends i3.b_2 {

    public final ActPicCrtion activity;

    public PicCrtionAdLoadCallback(ActPicCrtion ac) {
        this.activity=ac;
    }

    @Override
    public void a(com.google.android.gms.ads.e_2 loadAdError) {
        Log.i("interstitialAd==>",loadAdError.b);
        activity.interstitialAd=null;
    }

    @Override
    public void b(Object interstitialAd) {
        i3.a_2 ad = (i3.a_2) interstitialAd;
        activity.interstitialAd = ad;
        Log.i("interstitialAd==>","onAdLoaded");
        // The close callback keeps this object, so it can reach the same activity later.
        PicCrtionAdCloseCallback picCrtionAdCloseCallback=new PicCrtionAdCloseCallback(this);

        ad.b(picCrtionAdCloseCallback);
    }
}
