/*
 * Plain mutable holder for crop view settings, copied between CropFragment and its host activity.
 * The constructor sets centre-inside scaling, a rectangular shape, guidelines on touch and a 1:1
 * aspect ratio. The booleans start false and the maximum zoom starts at 0 until a capture fills
 * them.
 */
package app.photo;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropOptions
{
    public CropImageView.ScaleType scaleType;
    public CropImageView.CropShape cropShape;
    public CropImageView.Guidelines guidelines;
    @SuppressLint({ "NewApi" })
    public Pair<Integer, Integer> aspectRatio;
    public boolean autoZoomEnabled;
    public int maxZoomLevel;
    public boolean fixAspectRatio;
    public boolean multiTouchEnabled;
    public boolean showCropOverlay;
    public boolean showProgressBar;
    public boolean flipHorizontally;
    public boolean flipVertically;
    
    public CropOptions() {
        this.scaleType = CropImageView.ScaleType.CENTER_INSIDE;
        this.cropShape = CropImageView.CropShape.RECTANGLE;
        this.guidelines = CropImageView.Guidelines.ON_TOUCH;
        final Integer value = 1;
        this.aspectRatio = new Pair<>(value, value);
    }
}
