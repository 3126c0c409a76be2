package app.photo;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;

import java.io.IOException;

public class BitmapLoader
{
    /**
     * Decodes the image downsampled towards reqWidth x reqHeight and turned upright from its EXIF
     * orientation. A null path with queryPath false throws NullPointerException; a Uri that gives
     * no path returns null.
     */
    public static Bitmap loadScaledBitmap(final Context context, final int reqWidth, final int reqHeight, final boolean queryPath, final Uri uri, String path) {
        if (path == null) {
            if (!queryPath) {
                throw null;
            }
            final Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
            final int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (cursor.moveToFirst() && column >= 0) {
                // Only the first row is read; with no rows or no such column, path stays null.
                path = cursor.getString(column);
            }
            cursor.close();
            // With no file path there is nothing to decode.
            if (path == null) {
                return null;
            }
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int orientation = 0;
        try {
            // Stays 0 when EXIF cannot be read, and normal when the tag is missing.
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        catch (IOException ex) {}
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int scale;
        int ratio;
        // Width and height swap places when the image is rotated by 90 or 270 degrees
        if (outHeight <= reqWidth && outWidth <= reqHeight || orientation != ExifInterface.ORIENTATION_ROTATE_270 && orientation != ExifInterface.ORIENTATION_ROTATE_90) {
            if (outHeight <= reqHeight && outWidth <= reqWidth) {
                scale = 1;
            }
            else {
                scale = Math.round((float) outHeight / reqHeight);
                ratio = Math.round((float) outWidth / reqWidth);
                // The smaller ratio wins, so neither side shrinks below the request. For example,
                // 4000x3000 against 1000x1000 gives ratios 4 and 3, so the scale is 3 and the
                // sample size is 2.
                if (scale >= ratio) {
                    scale = ratio;
                }
            }
        }
        else {
            ratio = Math.round((float) outHeight / reqWidth);
            scale = Math.round((float) outWidth / reqHeight);
            if (ratio < scale) {
                scale = ratio;
            }
        }
        // Limit the sample size to 16 and round larger values down to 8, 4 or 2
        int sampleSize;
        if (scale > 16) {
            scale = 16;
            sampleSize = scale;
        }
        else if (scale > 8) {
            sampleSize = 8;
        }
        else {
            sampleSize = 4;
            if (scale <= 4) {
                sampleSize = 2;
                if (scale <= 2) {
                    // scale can be 0 when a side rounds down; BitmapFactory treats inSampleSize
                    // below 1 as 1.
                    sampleSize = scale;
                }
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        final Bitmap decoded = BitmapFactory.decodeFile(path, options);
        try {
            // Only the 90, 180 and 270 rotations turn; mirrored orientations are left as decoded.
            final int exifOrientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            final Matrix matrix = new Matrix();
            float degrees;
            if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90.0f;
            }
            else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180.0f;
            }
            else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270.0f;
            }
            else {
                degrees = 0.0f;
            }
            if (degrees != 0.0f) {
                matrix.postRotate(degrees);
                final Bitmap bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                // The source is recycled and only the rotated copy is returned.
                decoded.recycle();
                return bitmap;
            }
        }
        catch (Exception ex2) {}
        // If decoding failed, decoded is null, getWidth throws inside the try, and null is
        // returned.
        return decoded;
    }
    
    static {
        // Touching the field forces GlobyClass to initialize when this class loads; the path
        // string is discarded.
        GlobyClass.storageDir.getAbsolutePath();
    }
}
