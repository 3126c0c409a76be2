// Stand-in for the image cropper library's helper class (not available): only its activity result.
package com.theartofdev.edmodo.cropper;

import android.os.Parcelable;

/**
 * Unlike the library's final ActivityResult, the one here is abstract.
 */
public final class CropImage {

    // A crop result that can travel in an intent; the crop screen only reads it.
    public abstract static class ActivityResult extends CropImageView.CropResult implements Parcelable {
    }
}
