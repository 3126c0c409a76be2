/*
 * Starts a gallery pick with request code 100. When a bitmap comes back, it is stored in
 * selectedBitmap and the crop screen opens. My Creations opens directly. A native ad loads only
 * while a network is connected.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;

import app.photo.BitmapLoader;
import editor.ui.MnLunchAdCallback;

/**
 * The screen after the splash: pick a photo to crop, or open My Creations.
 */
public class ActMnLunch extends Activity {

    /**
     * The picked photo; the crop screen replaces it with the cropped one, which the background
     * eraser reads.
     */
    public static Bitmap selectedBitmap;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mnlunch_act);
        findViewById(R.id.btngallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setType("image/*");
                // 100 must match the request code checked in onActivityResult.
                startActivityForResult(i, 100);
            }
        });
        findViewById(R.id.btncreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActMnLunch.this, ActPicCrtion.class));
            }
        });
        // Checked once, at creation; coming back online later does not load the ad.
        if (GlobyClass.shouldShowAds(getApplicationContext())) {
            ActShrpic.loadNativeAd(this, new MnLunchAdCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick opens nothing, nor does a photo that gives no file path or bitmap.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // The file path is read from the picked Uri, and the photo scaled to the screen.
            selectedBitmap = BitmapLoader.loadScaledBitmap(this, GlobyClass.screenWidth,
                    GlobyClass.screenHeight, true, data.getData(), null);
            // The bitmap is stored before this check, so a failed load leaves selectedBitmap null,
            // replacing any earlier photo.
            if (selectedBitmap != null) {
                startActivity(new Intent(this, ActCrpPic.class));
            }
        }
    }
}
