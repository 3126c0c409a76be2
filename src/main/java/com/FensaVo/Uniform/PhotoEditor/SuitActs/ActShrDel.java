/*
 * Shows the image whose path arrives in the "imgPath" extra. The user can delete it after a Yes/No
 * confirmation, or open ActShrpic to share it. onCreate copies the path into GlobyClass.imagePath,
 * and both the delete handler and ActShrpic (with imageSource 1) read the file from there, so the
 * path must be stored before either runs. The decoded bitmap is kept in previewBitmap until
 * onDestroy recycles it. Back leads to ActPicCrtion instead of the previous screen.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;

import java.io.File;

public class ActShrDel extends Activity {
    public ImageView previewImage;
    public Bitmap previewBitmap;
    public AlertDialog.Builder dialogBuilder;
    public ImageView deleteButton;
    public ImageView shareButton;

    @Override
    public void onBackPressed() {
        // Back always opens ActPicCrtion and finishes this screen, rather than the default return
        // to whatever is below it in the task.
        Intent intent=new Intent(ActShrDel.this, ActPicCrtion.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.dltshare_act);
        this.previewImage = (ImageView) findViewById(R.id.imsharimgview);
        this.deleteButton = (ImageView) findViewById(R.id.imgdelete);
        this.shareButton = (ImageView) findViewById(R.id.imsahrepic);
        // If the extra is missing or the file cannot be decoded, BitmapFactory.decodeFile returns
        // null and the preview stays empty.
        String imagePath = getIntent().getStringExtra("imgPath");
        // The path is stored globally so that the delete listener below and ActShrpic both act on
        // the same file.
        GlobyClass.imagePath = imagePath;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        this.previewBitmap = bitmap;
        this.previewImage.setImageBitmap(bitmap);
        this.previewImage.invalidate();
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"InflateParams"})
            public void onClick(View view) {
                // A new builder is made on each tap of delete and kept in dialogBuilder, replacing
                // the previous one.
                ActShrDel.this.dialogBuilder = new AlertDialog.Builder(ActShrDel.this);
                AlertDialog.Builder builder = ActShrDel.this.dialogBuilder;
                builder.setMessage("Are you sure want to Delete ?");
                // Cancelable means Back or a tap outside the dialog dismisses it, with the same
                // effect as No.
                builder.setCancelable(true);
                DialogInterface.OnClickListener yesListener=new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // An exception anywhere in this block skips finish(), so the screen stays
                        // open.
                        try {
                            // Deletion only runs for an existing regular file, and the toast only
                            // when it is removed. The screen still finishes when nothing was deleted.
                            if (new File(GlobyClass.imagePath).isFile() && new File(GlobyClass.imagePath).delete()) {
                                // Asks the media scanner to rescan the removed path so that
                                // gallery listings drop the file.
                                ActShrDel.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(GlobyClass.imagePath))));
                                ActShrDel.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(ActShrDel.this, "Creation deleted.", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            ActShrDel.this.finish();
                            dialogInterface.cancel();
                        } catch (Exception unused) {
                        }
                    }
                };
                builder.setPositiveButton("Yes", yesListener);
                DialogInterface.OnClickListener noListener=new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                };
                builder.setNegativeButton("No", noListener);
                builder.create().show();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // imageSource 1 makes ActShrpic preview and share GlobyClass.imagePath instead
                    // of a file in the saved folder. This screen is not finished, so it stays
                    // below.
                    GlobyClass.imageSource = 1;
                    ActShrDel.this.startActivity(new Intent(ActShrDel.this, ActShrpic.class));
                } catch (Exception unused) {
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            // previewBitmap is nulled after recycle so a later call never recycles it twice.
            // System.gc is only a hint to the runtime.
            if (this.previewBitmap != null) {
                this.previewBitmap.recycle();
                this.previewBitmap = null;
            }
            System.gc();
        } catch (Exception unused) {
        }
        super.onDestroy();
    }
}
