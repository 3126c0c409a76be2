/*
 * Captures the crop layout as an ARGB_8888 bitmap and stores it in the static ActMnScr.cropBitmap.
 * It then closes the save dialog and uses the capture as the background of the suit view layout.
 * The view is drawn into a canvas of its own size, and is measured and laid out first if no layout
 * pass has run yet. Both dimensions must be positive for Bitmap.createBitmap.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActMnScr;

public class ScrSaveClickListener implements View.OnClickListener {



    @Override
    public void onClick(View v) {
        View linearLayout=scr.cropLayout;
        Bitmap bitmap = null;
        // A measured height of zero or less means no layout pass has run, so the view gets one
        // here at the origin before drawing.
        if (linearLayout.getMeasuredHeight() <= 0) {
            linearLayout.measure(-2, -2);
            bitmap = Bitmap.createBitmap(linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
            linearLayout.draw(canvas);
        } else {
            // Laying out again at the current bounds keeps the view's position. Because draw
            // paints in view coordinates, the bitmap starts at the view's top-left corner.
            bitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            linearLayout.layout(linearLayout.getLeft(), linearLayout.getTop(), linearLayout.getRight(), linearLayout.getBottom());
            linearLayout.draw(canvas);
        }
        ActMnScr.cropBitmap = bitmap;
        if (ActMnScr.cropBitmap != null) {
           scr.saveDialog.dismiss();
            int value = GlobyClass.value;
            if (ActMnScr.cropBitmap != null) {
                scr.suitViewLayout.setBackgroundDrawable(new BitmapDrawable(ActMnScr.cropBitmap));
            }
        } else {
            scr.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(scr.getApplicationContext(), "Please try again!!!", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public final ActMnScr scr;

    public ScrSaveClickListener(ActMnScr ac) {
        super();
        this.scr =ac;
    }
}
