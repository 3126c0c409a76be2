/*
 * Previews one image file and lets the user delete it or send it to other apps with ACTION_SEND,
 * and fills a native ad slot when GlobyClass.shouldShowAds allows it. onCreate chooses the file
 * from GlobyClass state (imageSource, imagePath, appFolder, savedFileName) and stores it in the
 * file field, which every button handler reads. Shared files go out as content URIs from the
 * FileProvider authority "<package>.fileprovider". loadNativeAd is static and keeps the latest
 * loaded ad in the static nativeAd field, so all its callers share that field, and onDestroy
 * destroys whatever ad it holds at that moment.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import d4.kf;
import d4.mm;
import d4.sh;
import d4.we;
import d4.xe;

import editor.ui.NativeVideoCallbacks;

import h3.l0_2;

import java.io.File;

public class ActShrpic extends Activity {
    /**
     * Static, so it outlives any single activity. It holds the last ad delivered to any caller of
     * loadNativeAd.
     */
    public static NativeAd nativeAd;
    public DisplayImageOptions displayOptions;
    public ImageLoader imageLoader;
    public ImageView facebookButton;
    /**
     * Set once in onCreate, then read by the delete, Facebook-style, Instagram-style and generic
     * share handlers. It is never reassigned after onCreate.
     */
    public File file;
    public ImageView instagramButton,shareButton,deleteButton;
    public ImageView previewImage;


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.shrepic_act);
        // Any exception during ad setup is swallowed, so the preview and buttons below are still
        // set up.
        try {
            RelativeLayout rel = (RelativeLayout) findViewById(R.id.relAds);
            // The initialization result is ignored, and loadNativeAd fires at once without waiting
            // for the callback.
            if (GlobyClass.shouldShowAds(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                loadNativeAd(this, new NativeVideoCallbacks(this));
            } else {
                // When ads are off, the container keeps its LayoutParams but gets height 0, so it
                // takes no space. This runs in onCreate before the first layout pass, so the new
                // height applies without a requestLayout call.
                rel.getLayoutParams().height = 0;
            }

        } catch (Exception ex) {
        }
        this.previewImage = (ImageView) findViewById(R.id.imbuitmpaview);
        this.imageLoader = ImageLoader.getInstance();
        // Shows a placeholder drawable while loading, and the platform gallery icon when loading
        // fails or the URI is empty.
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.picloderviews_drble)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
        this.deleteButton = (ImageView) findViewById(R.id.whaysshre);
        this.facebookButton = (ImageView) findViewById(R.id.facebokimgiew);
        this.instagramButton = (ImageView) findViewById(R.id.instaimgview);
        this.shareButton = (ImageView) findViewById(R.id.imgvallview);
        // imageSource 1 previews GlobyClass.imagePath. Any other value previews
        // appFolder/saved/<savedFileName>.png; for example, the name "a1" gives
        // ".../saved/a1.png".
        if (GlobyClass.imageSource==1){
            this.file = new File(GlobyClass.imagePath);
            this.imageLoader.displayImage("file://" + this.file, this.previewImage, this.displayOptions);
            BitmapFactory.decodeFile(GlobyClass.imagePath);

        }
        else {
            this.file = new File(GlobyClass.appFolder.getAbsolutePath() + "/saved/" + GlobyClass.savedFileName + ".png");
            this.imageLoader.displayImage("file://" + this.file, this.previewImage, this.displayOptions);
            BitmapFactory.decodeFile(GlobyClass.appFolder.getAbsolutePath() + "/saved/" + GlobyClass.savedFileName + ".png");

        }
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Deletes the previewed file, then opens ActMnLunch and closes this screen.
                // Nothing happens when no such file exists or it cannot be removed.
                if (ActShrpic.this.file.isFile() && ActShrpic.this.file.delete()) {
                    // Asks the media scanner to rescan the deleted path so that gallery listings
                    // drop it.
                    ActShrpic.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(ActShrpic.this.file)));
                    ActShrpic.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(ActShrpic.this, "Creation deleted.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // After a successful delete, the user is sent to ActMnLunch instead of back to
                    // the screen that opened this one, because the previewed file no longer
                    // exists.
                    ActShrpic.this.startActivity(new Intent(ActShrpic.this, ActMnLunch.class));
                    ActShrpic.this.finish();
                }
            }
        });
        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // getUriForFile needs a provider registered with exactly this authority that
                    // covers the file's directory. Otherwise it throws IllegalArgumentException,
                    // which ends in the catch below.
                    String authority = ActShrpic.this.getPackageName() + ".fileprovider";
                    File file = ActShrpic.this.file;
                    String absolutePath = file.getAbsolutePath();
                    // A content URI lets the receiving app read the image without access to the
                    // raw file path.
                    Uri uri = FileProvider.getUriForFile(ActShrpic.this, authority, file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // FLAG_ACTIVITY_NEW_TASK starts the receiving app's activity in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("image/*");
                    if (absolutePath != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // setPackage limits the intent to that single app. If it is not installed,
                        // startActivity throws ActivityNotFoundException, and the catch shows the
                        // install message.
                        intent.setPackage("com.facebook.katana");
                        // The caption is attached only below API 24 (N). From N on, only the image
                        // stream is sent.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            // The caption is built from a fixed sentence, the app_name string, a
                            // newline and a store listing URL that ends with this app's package
                            // name.
                            intent.putExtra(Intent.EXTRA_TEXT, "if you like this creation and make photos, so please click on below like " + ActShrpic.this.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + ActShrpic.this.getPackageName());
                        }
                        ActShrpic.this.startActivity(intent);
                    }
                } catch (Exception unused) {
                    // The catch covers every failure in the try, so a FileProvider error also
                    // shows this install message, not only a missing app.
                    ActShrpic.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(ActShrpic.this, "Please Install Facebook on Your Phone.", Toast.LENGTH_LONG);
                            // Centred, with the default offsets halved.
                            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                            toast.show();
                        }
                    });
                }
            }
        });
        this.instagramButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    String authority = ActShrpic.this.getPackageName() + ".fileprovider";
                    File file = ActShrpic.this.file;
                    String absolutePath = file.getAbsolutePath();
                    Uri uri = FileProvider.getUriForFile(ActShrpic.this, authority, file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("image/*");
                    if (absolutePath != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Same flow as the button above, but limited to this package. A missing
                        // app again ends in the catch and its toast.
                        intent.setPackage("com.instagram.android");
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            intent.putExtra(Intent.EXTRA_TEXT, " if you like this creation and make photos, so please click on below like " + ActShrpic.this.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + ActShrpic.this.getPackageName());
                        }
                        ActShrpic.this.startActivity(intent);
                    }
                } catch (Exception unused) {
                    ActShrpic.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(ActShrpic.this, "Please Install Instagram on Your Phone.", Toast.LENGTH_LONG);
                            // Centred, with the default offsets halved, as in the other handlers.
                            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                            toast.show();
                        }
                    });
                }
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    String authority = ActShrpic.this.getPackageName() + ".fileprovider";
                    File file = ActShrpic.this.file;
                    String absolutePath = file.getAbsolutePath();
                    Uri uri = FileProvider.getUriForFile(ActShrpic.this, authority, file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("image/*");
                    if (absolutePath != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            intent.putExtra(Intent.EXTRA_TEXT, " if you like this creation and make photos, so please click on below like " + ActShrpic.this.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + ActShrpic.this.getPackageName());
                        }
                        ActShrpic.this.startActivity(intent);
                    }
                } catch (Exception unused) {
                    ActShrpic.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Any failure, including no app accepting the share, shows this
                            // generic retry message.
                            Toast toast = Toast.makeText(ActShrpic.this, "Please try again...", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                            toast.show();
                        }
                    });
                }
            }
        });
    }
    /**
     * Builds and fires one native ad request for the activity's fl_adplaceholder (the launcher and
     * My Creations show theirs this way too). The result arrives in the callback below, possibly
     * after that screen has gone.
     */
    public static void loadNativeAd(final Activity activity, final VideoController.VideoLifecycleCallbacks videoCallbacks) {
        // The ad unit ID comes from the nativeads string resource, and the activity serves as both
        // context and the host for the inflated view.
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.nativeads));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                // An ad that arrives while the screen is closing or being recreated gets destroy() and
                // is not shown, so nothing inflates into a dead window.
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    unifiedNativeAd.destroy();
                    return;
                }
                // The previous ad gets destroy() before it is replaced, so only one ad is held at a
                // time. onDestroy makes the same call on the held ad.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;

                // The placeholder is looked up on the activity that was passed in, so each
                // caller's layout needs an fl_adplaceholder frame.
                FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
                // Inflated with a null parent. The view is attached to frameLayout only after it
                // is filled, and removeAllViews first ensures the frame holds one ad view at a
                // time.
                @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView, videoCallbacks);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        });
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.a = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        // Pass the native ad options, including the video options, to the loader
        try {
            builder.b.I3(new sh(4, false, -1, false, 1, new kf(videoOptions), false, 0));
        } catch (RemoteException e) {
            // On RemoteException the failure is logged and the loader is still built and used, so
            // the request goes ahead.
            l0_2.k("Failed to specify native ad options", e);
        }
        // Load failures are ignored, so the placeholder keeps whatever it already shows, or stays
        // empty.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        });
        AdLoader adLoader = builder.build();
        we requestBuilder = new we();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.a(new xe(requestBuilder));

    }private static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView, VideoController.VideoLifecycleCallbacks videoCallbacks) {

        // Every asset view is registered with adView first, then filled. A null optional asset
        // hides its view with INVISIBLE, which keeps its space, except the icon, which uses GONE
        // and frees it.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // A missing body leaves an invisible gap, so the layout does not shift between ads.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Assumes the ad object is an mm; any other type throws ClassCastException here.
        mm nativeAdImpl = (mm) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The star rating arrives as a Double and is converted to float for RatingBar.setRating.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd runs only after all asset views are registered and filled, so the ad is
        // bound to a complete view.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().a();

        // Video callbacks are attached only when vc.hasVideoContent() returns true.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(videoCallbacks);
        }
    }
    @Override
    public void onDestroy() {
        try {
            // Reads the static field, so this destroys whichever ad was stored last by any caller
            // of loadNativeAd, not necessarily one shown on this screen.
            NativeAd ad = this.nativeAd;
            if (ad != null) {
                ad.destroy();
            }
        } catch (Exception e) {
            // A failure is only printed, so super.onDestroy still runs.
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
