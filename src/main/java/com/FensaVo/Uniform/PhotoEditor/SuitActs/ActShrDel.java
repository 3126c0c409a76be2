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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;

import java.io.File;

/**
 * Preview screen for one saved creation, with delete and share actions. The image path arrives as
 * the "imgPath" extra.
 */
public class ActShrDel extends Activity {
    public ImageView iv;
    public Bitmap b1;
    public AlertDialog.Builder dialogBuilder;
    public ImageView img_delete;
    public ImageView sharimg;

    /**
     * Back always opens ActPicCrtion and closes this screen, instead of returning to whatever
     * opened it.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(ActShrDel.this, ActPicCrtion.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // 1 is Window.FEATURE_NO_TITLE and 1024 is FLAG_FULLSCREEN. Window features must be
        // requested before setContentView, or the platform throws.
        requestWindowFeature(1);
        getWindow().addFlags(1024);
        super.onCreate(bundle);
        setContentView((int) R.layout.dltshare_act);
        this.iv = (ImageView) findViewById(R.id.imsharimgview);
        this.img_delete = (ImageView) findViewById(R.id.imgdelete);
        this.sharimg = (ImageView) findViewById(R.id.imsahrepic);
        String stringExtra = getIntent().getStringExtra("imgPath");
        // Stored globally because the delete dialog and ActShrpic read the path from GlobyClass,
        // not from this intent.
        GlobyClass.imagePath = stringExtra;
        // decodeFile returns null for a missing or undecodable file, which leaves the view empty.
        Bitmap decodeFile = BitmapFactory.decodeFile(stringExtra);
        this.b1 = decodeFile;
        this.iv.setImageBitmap(decodeFile);
        this.iv.invalidate();
        this.img_delete.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"InflateParams"})
            public void onClick(View view) {
                ActShrDel.this.dialogBuilder = new AlertDialog.Builder(ActShrDel.this);
                AlertDialog.Builder builder = ActShrDel.this.dialogBuilder;
                builder.setMessage("Are you sure want to Delete ?");
                builder.setCancelable(true);
                DialogInterface.OnClickListener yesListener=new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Any exception is swallowed, so the dialog and screen stay as they are.
                        try {
                            // Deletion only runs for an existing regular file, and the toast only
                            // when it is removed. The screen still finishes when nothing was deleted.
                            if (new File(GlobyClass.imagePath).isFile() && new File(GlobyClass.imagePath).delete()) {
                                // The media scan broadcast lets the gallery drop its entry for the
                                // deleted file.
                                ActShrDel.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(GlobyClass.imagePath))));
                                ActShrDel.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(ActShrDel.this, "Creation deleted.", 0).show();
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
        this.sharimg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // imageSource 1 makes ActShrpic preview GlobyClass.imagePath instead of the
                    // saved-folder file.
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
            // b1 is nulled after recycle so a later call never recycles it twice. System.gc is
            // only a hint to the runtime.
            if (this.b1 != null) {
                this.b1.recycle();
                this.b1 = null;
            }
            System.gc();
        } catch (Exception unused) {
        }
        super.onDestroy();
    }
}
