/*
 * Hosts the crop screen inside ActCrpPic. The preset named in the fragment arguments picks the
 * layout, and the image comes from the shared ActMnLunch.selectedBitmap on first creation. A done
 * menu item starts an asynchronous crop, gated by the ActCrpPic.cropReady flag. The result reaches
 * handleCropResult through onCropImageComplete, or through onActivityResult for request code 203,
 * and is then passed on to ActRmBgview as a URI or as a bitmap stored in
 * ActMnLunch.selectedBitmap. The current view settings are copied into a CropOptions held by the
 * host activity, and applyCropOptions writes such settings back onto the view.
 */
package app.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.FensaVo.Uniform.PhotoEditor.Cropimgtns.CropPreset;
import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActCrpPic;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActMnLunch;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropFragment extends Fragment implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    public CropPreset preset;
    public CropImageView cropImageView;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 203 is handled; the crop result is read from the parcelable extra of
        // the returned intent.
        if (requestCode == 203) {
            this.handleCropResult((intent != null) ? (CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The arguments must hold a DEMO_PRESET string equal to a CropPreset constant name, or
        // valueOf throws. The host activity is then cast to ActCrpPic and keeps a reference to
        // this fragment.
        this.preset = CropPreset.valueOf(this.getArguments().getString("DEMO_PRESET"));
        ((ActCrpPic) activity).cropFragment = this;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        int resource = 0;
        // The layout is chosen by the preset's ordinal, so reordering the CropPreset constants
        // changes which layout each preset gets. Ordinals 0 through 5 are mapped, and any other
        // ordinal throws IllegalStateException.
        switch (this.preset.ordinal()) {
            default: {
                throw new IllegalStateException("Unknown preset: " + this.preset);
            }
            case 5: {
                resource = R.layout.fgmtmnrct_act;
                break;
            }
            case 4: {
                resource = R.layout.fdgminsclecntr_act;
                break;
            }
            case 3: {
                resource = R.layout.frmnminmx_act;
                break;
            }
            case 2: {
                resource = R.layout.frgmtcutomize_act;
                break;
            }
            case 1: {
                resource = R.layout.fdgmnotovel_act;
                break;
            }
            case 0: {
                resource = R.layout.fgmtmnrct_act;
                break;
            }
        }
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        return layoutInflater.inflate(resource, viewGroup, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both listeners are cleared on detach, so the view no longer calls back into a fragment
        // without an activity.
        if (this.cropImageView != null) {
            this.cropImageView.setOnSetImageUriCompleteListener(null);
            this.cropImageView.setOnCropImageCompleteListener(null);
        }
    }

    /**
     * Hooks this fragment up as both completion listener and reads the view's starting settings.
     * captureCropOptions needs cropImageView assigned first.
     */
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        (this.cropImageView = (CropImageView) view.findViewById(R.id.cropImageView)).setOnSetImageUriCompleteListener(this);
        this.cropImageView.setOnCropImageCompleteListener(this);
        this.captureCropOptions();
        // The bitmap is set only on a fresh start; when a saved state bundle exists, no image is
        // set here.
        if (bundle == null) {
            if (this.preset == CropPreset.SCALE_CENTER_INSIDE) {
                this.cropImageView.setImageBitmap(ActMnLunch.selectedBitmap);
            } else {
                this.cropImageView.setImageBitmap(ActMnLunch.selectedBitmap);
            }
        }
    }

    @Override
    public void onCropImageComplete(final CropImageView view, final CropImageView.CropResult result) {
        this.handleCropResult(result);
    }

    /**
     * On success, builds an intent for ActRmBgview carrying the sample size and either the output
     * URI or, when there is none, a bitmap handed over through ActMnLunch.selectedBitmap. On
     * error, logs and shows a toast instead.
     */
    public final void handleCropResult(final CropImageView.CropResult result) {
        final Exception error = result.getError();
        if (error == null) {
            final Intent intent = new Intent(this.getActivity(), ActRmBgview.class);
            intent.putExtra("SAMPLE_SIZE", result.getSampleSize());
            final Uri uri = result.getUri();
            if (uri != null) {
                intent.putExtra("URI", uri);
            } else {
                Bitmap bitmap;
                // For an oval crop shape the rectangular result is masked. A 200 by 100 bitmap,
                // for example, keeps only the ellipse touching all four edges, and its corners
                // become transparent.
                if (this.cropImageView.getCropShape() == CropImageView.CropShape.OVAL) {
                    // Mask the cropped bitmap with an oval
                    final Bitmap source = result.getBitmap();
                    final int width = source.getWidth();
                    final int height = source.getHeight();
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(bitmap);
                    final Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    // Clears the new bitmap to fully transparent so that pixels outside the oval
                    // stay empty.
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(-12434878);
                    canvas.drawOval(new RectF(0.0f, 0.0f, width, height), paint);
                    // With SRC_IN, the source bitmap is drawn only where the oval was painted.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(source, 0.0f, 0.0f, paint);
                    // The unmasked source is recycled after drawing, so only the masked copy
                    // survives.
                    source.recycle();
                } else {
                    bitmap = result.getBitmap();
                }
                // The bitmap travels through this static field rather than the intent, and it is
                // set before the activity starts.
                ActMnLunch.selectedBitmap = bitmap;
            }
            this.startActivity(intent);
        } else {
            Log.e("AIC", "Failed to crop image", error);
            try {
                // Any exception from showing the toast is swallowed, leaving only the log entry.
                Toast.makeText(this.getActivity(), "Image crop failed: " + result.getError().getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns true for the done, rotate and both flip items, and false for any other item.
     */
    public boolean handleMenuItem(final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.doneitemview) {
            // The flag is cleared before the crop starts. A second tap then shows a wait message
            // until something sets ActCrpPic.cropReady true again.
            if (ActCrpPic.cropReady) {
                ActCrpPic.cropReady = false;
                this.cropImageView.getCroppedImageAsync();
            } else {
                try {
                    Toast.makeText(this.getActivity(), "Please wait", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }
        } else {
            if (menuItem.getItemId() == R.id.itemianrotate) {
                // Each tap rotates a further 90 degrees.
                this.cropImageView.rotateImage(90);
                return true;
            }
            if (menuItem.getItemId() == R.id.fliphoiriintaly) {
                this.cropImageView.flipImageHorizontally();
                return true;
            }
            if (menuItem.getItemId() == R.id.itemvetically) {
                this.cropImageView.flipImageVertically();
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Pushes every CropOptions field onto the crop view; the aspect ratio pair is unboxed, so both
     * of its values must be non-null.
     */
    public void applyCropOptions(final CropOptions cropOptions) {
        this.cropImageView.setScaleType(cropOptions.scaleType);
        this.cropImageView.setCropShape(cropOptions.cropShape);
        this.cropImageView.setGuidelines(cropOptions.guidelines);
        final CropImageView imageView = this.cropImageView;
        final int intValue = cropOptions.aspectRatio.first.intValue();
        final int intValue2 = cropOptions.aspectRatio.second.intValue();
        imageView.setAspectRatio(intValue, intValue2);
        this.cropImageView.setFixedAspectRatio(cropOptions.fixAspectRatio);
        this.cropImageView.setMultiTouchEnabled(cropOptions.multiTouchEnabled);
        this.cropImageView.setShowCropOverlay(cropOptions.showCropOverlay);
        this.cropImageView.setShowProgressBar(cropOptions.showProgressBar);
        this.cropImageView.setAutoZoomEnabled(cropOptions.autoZoomEnabled);
        this.cropImageView.setMaxZoom(cropOptions.maxZoomLevel);
        this.cropImageView.setFlippedHorizontally(cropOptions.flipHorizontally);
        this.cropImageView.setFlippedVertically(cropOptions.flipVertically);
    }

    @Override
    public void onSetImageUriComplete(final CropImageView view, final Uri uri, final Exception ex) {
        // Exceptions thrown while showing either toast are ignored.
        try {
            if (ex == null) {
                Toast.makeText(this.getActivity(), "Image load successful", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.e("AIC", "Failed to load image by URI", ex);
            Toast.makeText(this.getActivity(), "Image load failed: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex2) {
        }
    }


    /**
     * Snapshots the crop view's current settings into a new CropOptions, stores it on the host
     * ActCrpPic and asks the host to show it. multiTouchEnabled is not read from the view, so it
     * keeps its default of false.
     */
    public void captureCropOptions() {
        final CropOptions cropOptions = new CropOptions();
        cropOptions.scaleType = this.cropImageView.getScaleType();
        cropOptions.cropShape = this.cropImageView.getCropShape();
        cropOptions.guidelines = this.cropImageView.getGuidelines();
        cropOptions.aspectRatio = this.cropImageView.getAspectRatio();
        cropOptions.fixAspectRatio = this.cropImageView.isFixAspectRatio();
        cropOptions.showCropOverlay = this.cropImageView.isShowCropOverlay();
        cropOptions.showProgressBar = this.cropImageView.isShowProgressBar();
        cropOptions.autoZoomEnabled = this.cropImageView.isAutoZoomEnabled();
        cropOptions.maxZoomLevel = this.cropImageView.getMaxZoom();
        cropOptions.flipHorizontally = this.cropImageView.isFlippedHorizontally();
        cropOptions.flipVertically = this.cropImageView.isFlippedVertically();
        ActCrpPic cropActivity = (ActCrpPic)this.getActivity();
        cropActivity.cropOptions = cropOptions;
        cropActivity.showCropOptions(cropOptions);
    }
}
