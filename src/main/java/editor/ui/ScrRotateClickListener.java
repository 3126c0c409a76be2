/*
 * Rotates the static ActMnScr.cropBitmap by 90 degrees clockwise, replaces it and shows it in the
 * crop view. Any exception is swallowed, so a null bitmap leaves everything as it was.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActMnScr;

public class ScrRotateClickListener implements View.OnClickListener {

    public final ActMnScr scr;

    public ScrRotateClickListener(ActMnScr ac){
        this.scr=ac;
    }



    @Override
    public void onClick(View v) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            Bitmap bitmap1=ActMnScr.cropBitmap;
            // The width and height swap, so a 400x300 bitmap comes back as 300x400.
            ActMnScr.cropBitmap = Bitmap.createBitmap(bitmap1, 0, 0, ActMnScr.cropBitmap.getWidth(), ActMnScr.cropBitmap.getHeight(), matrix, true);
            scr.cropView.setImageBitmap(ActMnScr.cropBitmap);
        }catch (Exception e){
        }
    }
}
