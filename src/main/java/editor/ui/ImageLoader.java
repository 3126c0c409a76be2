/*
 * Decodes the resource id into a bitmap via the activity's resources and sets it on the image
 * view.
 */
package editor.ui;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActMnScr;

 public final class  ImageLoader{

     public static void setImageFromResource(ActMnScr context, int id, ImageView imageView) {
         imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), id));
     }


 }
