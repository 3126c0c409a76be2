/*
 * Splash screen that plays a looping Lottie animation, starts loading an interstitial ad, and
 * reveals a start view 5000 ms after each resume. Tapping start checks the storage permissions.
 * When they are granted, or below API 23, it opens ActMnLunch, finishes, and shows interstitialAd
 * if that field is non-null. onResume and onPause work as a pair: one registers noOpReceiver and
 * posts showStartRunnable, the other unregisters and cancels them.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.FensaVo.Uniform.PhotoEditor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import editor.ui.SplashInterstitialCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"SetJavaScriptEnabled"})
public class ActSplsh extends AppCompatActivity {


    public static final int DEFAULT_VALUE = 0;
    public LottieAnimationView animationView;
    public InterstitialAd interstitialAd;
    // The no-argument Handler binds to the looper of the thread that builds this activity, so
    // posted runnables run on that thread and can touch views.
    public Handler handler = new Handler();
    // Replaced with a new Runnable on each onResume, and the one removed in onPause is whichever
    // was created last.
    public Runnable showStartRunnable;
    // Used both for the first reveal and for each repost of showStartRunnable.
    public int delayMillis = 5000;
    public TextView starAppsView;

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splscren_act);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest.Builder builder = new AdRequest.Builder();
        // interstitialAd is only read in this class. The load result goes to
        // SplashInterstitialCallback, which receives this activity.
        InterstitialAd.load(ActSplsh.this, ActSplsh.this.getResources().getString(R.string.interstialads), new AdRequest(builder), new SplashInterstitialCallback(ActSplsh.this));
        this.animationView = (LottieAnimationView) findViewById(R.id.spasjanimationview);
        this.animationView.setAnimation(R.raw.animsplcrn);
        this.animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.animationView.setVisibility(View.VISIBLE);
        // Start playing the animation
        this.animationView.playAnimation();
        // Infinite repeat keeps the animation looping until the screen leaves.
        this.animationView.setRepeatCount(LottieDrawable.INFINITE);

        starAppsView= findViewById(R.id.starapps);
        // Hidden until showStartRunnable first fires, 5000 ms after each resume.
        starAppsView.setVisibility(View.GONE);
        starAppsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result leaves the screen unchanged while the permission dialog is shown.
                // After the user grants access, another tap is needed to continue.
                if(checkAndRequestPermissions(ActSplsh.this))
                {
                    Intent intent = new Intent(ActSplsh.this, ActMnLunch.class);
                    startActivity(intent);
                    // finish() comes before the ad is shown, and the ad is still shown with this
                    // activity as its context.
                    finish();
                    try {
                        InterstitialAd ad = interstitialAd;
                        if (ad != null) {
                            ad.show(ActSplsh.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });



    }

    // Returns true only when both storage permissions are granted, or on any version below API 23.
    // For example, if read is granted and write is denied, the list is [WRITE_EXTERNAL_STORAGE],
    // it is requested with code 123, and the method returns false.
    private boolean checkAndRequestPermissions(final Activity context) {
        boolean value=false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeextstore = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (read!= PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (writeextstore != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                // The request code 123 identifies this request in any permission result callback.
                ActivityCompat.requestPermissions(this,listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),123);
                return false;
            } else {
                value=true;

            }
        }else {
            value=true;
        }
        return value;
    }

    @Override
    public void onPause() {
        // Unregister the receiver from the local broadcast manager
        LocalBroadcastManager.getInstance(this).unregisterReceiver(noOpReceiver);
        try {
            // Stops showStartRunnable, which otherwise keeps reposting itself.
            handler.removeCallbacks(showStartRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Register the receiver with the local broadcast manager. Each resume adds one record
        // for noOpReceiver under "ACTION_UPDATE_DATA"; onPause removes it, which keeps the pair
        // balanced.
        LocalBroadcastManager.getInstance(this).registerReceiver(noOpReceiver, new IntentFilter("ACTION_UPDATE_DATA"));
        try {
            // The runnable reposts itself before showing the view, so it fires every 5000 ms while
            // the screen is resumed. Making an already visible view visible again changes nothing.
            this.showStartRunnable = new Runnable() {
                @Override
                public void run() {
                    handler.postDelayed(showStartRunnable, delayMillis);
                    starAppsView.setVisibility(View.VISIBLE);
                }
            };
            // The first run is 5000 ms after resume. Leaving earlier cancels it in onPause, and
            // coming back restarts the full delay.
            handler.postDelayed(this.showStartRunnable, delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }


    // onReceive is empty, so broadcasts for "ACTION_UPDATE_DATA" reach this receiver and do
    // nothing.
    public final BroadcastReceiver noOpReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
        }
    };


}
