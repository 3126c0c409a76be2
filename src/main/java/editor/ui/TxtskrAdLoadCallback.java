package editor.ui;

import android.util.Log;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActTxtskr;

/**
 * When the ad loads, it is stored on the activity and given a close callback. When loading fails,
 * the activity's reference is cleared.
 */
public class TxtskrAdLoadCallback extends i3.b_2 {

    public final ActTxtskr activity;

    public TxtskrAdLoadCallback(ActTxtskr tm) {
        this.activity= tm;
    }

    @Override
    public void a(com.google.android.gms.ads.e_2 loadAdError) {
        Log.i("interstitialAd==>",loadAdError.b);
        activity.interstitialAd=null;
    }

    @Override
    public void b(Object interstitialAd) {
        // The close callback keeps this object, so it can reach the same activity later.
        i3.a_2 ad = (i3.a_2) interstitialAd;
        activity.interstitialAd = ad;
        Log.i("interstitialAd==>","onAdLoaded");
        TxtskrAdCloseCallback txtskrAdCloseCallback=new TxtskrAdCloseCallback(this);

        ad.b(txtskrAdCloseCallback);

    }
}
