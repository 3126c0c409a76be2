// Stand-in for the image cropper library's helper class (not available): only its activity result.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    // A crop result that can travel in an intent.
    public static class ActivityResult extends CropImageView.CropResult implements Parcelable {
        public ActivityResult(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(bitmap, flags);
        }
    }
}
