/*
 * Adds the crop fragment on first creation only, and keeps static flags that the eraser and the
 * fragment read and set across screens. Menu choices go to the fragment before the default
 * handling.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.FensaVo.Uniform.PhotoEditor.Cropimgtns.CropPreset;
import com.FensaVo.Uniform.PhotoEditor.R;

import app.photo.CropFragment;
import app.photo.CropOptions;

/**
 * Crop screen: hosts CropFragment over ActMnLunch.selectedBitmap, with rotate, flip and done in
 * its action bar.
 */
public class ActCrpPic extends AppCompatActivity {

    public static boolean backPressed;
    /**
     * Set by the background eraser, so that the crop can start again when this screen is back.
     */
    public static boolean reloadRequired;
    /**
     * True while a crop may start; done clears it until the screen is ready again.
     */
    public static boolean cropReady;
    public CropFragment cropFragment;
    public CropOptions cropOptions;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.crppic_act);
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second one.
        if (bundle == null) {
            CropFragment fragment = new CropFragment();
            Bundle args = new Bundle();
            // The fragment receives the preset as its enum name under DEMO_PRESET.
            args.putString("DEMO_PRESET", CropPreset.RECT.name());
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.cropcontainer, fragment).commit();
        }
        // Every creation, including one after recreation, allows a new crop.
        cropReady = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed here, so a later resume without a new request leaves cropReady as
        // it is.
        if (reloadRequired) {
            reloadRequired = false;
            cropReady = true;
        }
    }

    /**
     * Keeps the options the fragment captured and applies them to its crop view.
     */
    public void showCropOptions(CropOptions options) {
        cropOptions = options;
        cropFragment.applyCropOptions(options);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crpmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items the fragment does not claim fall through to the activity's default handling.
        return cropFragment.handleMenuItem(item) || super.onOptionsItemSelected(item);
    }
}
