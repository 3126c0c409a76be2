/*
 * Loads an interstitial on creation and rebuilds the grid of saved pictures from appFolder/saved
 * on each resume. A tapped picture opens the share and delete screen with its path. The adapter is
 * released when the screen is destroyed.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import editor.ui.PicCrtionAdCallback;
import editor.ui.PicCrtionAdLoadCallback;
import grid.PicGridAdapter;
import sticker.StickerPair;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * My Creations: the saved pictures, newest first. A tap opens the preview with delete and share.
 */
public class ActPicCrtion extends Activity {

    public InterstitialAd interstitialAd;
    public PicGridAdapter picAdapter;
    public ArrayList<StickerPair> picEntries;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ersepic_act);
        ((TextView) findViewById(R.id.txviscfeen)).setText("My Creations");
        // Loads every time the screen is created, whether or not a network is up; only the native
        // ad below waits for a connection.
        InterstitialAd.load(this, getResources().getString(R.string.interstialads), new AdRequest(new AdRequest.Builder()),
                new PicCrtionAdLoadCallback(this));
        if (GlobyClass.shouldShowAds(getApplicationContext())) {
            ActShrpic.loadNativeAd(this, new PicCrtionAdCallback(this));
        }
    }

    /**
     * The list is read again each time the screen comes back, so a deleted creation is gone.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A new list rather than one cleared in place; the click listener reads the field, so it
        // always indexes the list the grid shows.
        picEntries = new ArrayList<StickerPair>();
        // The format uses a 12-hour clock with an AM/PM marker; picEntries is passed in to be
        // filled from the saved folder.
        ActMnScr.addPngFiles(new File(GlobyClass.appFolder, "saved"),
                new SimpleDateFormat("MMM dd hh:mm aaa"), picEntries);
        GridView picGrid = (GridView) findViewById(R.id.gridtextcretion);
        TextView emptyText = (TextView) findViewById(R.id.viewtxtcreation);
        // An empty folder hides the grid and shows the empty text instead.
        boolean empty = picEntries.isEmpty();
        picGrid.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        // A new adapter is made on each resume and replaces the previous one in picAdapter.
        picAdapter = new PicGridAdapter(this, R.layout.itnpicretoingrid_act, picEntries);
        picGrid.setAdapter(picAdapter);
        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ActPicCrtion.this, ActShrDel.class);
                // The entry's second value is sent to the preview under imgPath.
                intent.putExtra("imgPath", picEntries.get(position).second);
                startActivity(intent);
                // Shown right after the preview starts, and only once an interstitial has been
                // set; otherwise the tap just opens the preview.
                if (interstitialAd != null) {
                    interstitialAd.show(ActPicCrtion.this);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Null when the screen is destroyed before its first resume.
        if (picAdapter != null) {
            picAdapter.release();
        }
        super.onDestroy();
    }
}
