/*
 * Sets up process-wide values when the app starts: the folders, the screen size in pixels and the
 * image loader. Its static fields carry bitmaps, paths and flags between screens. Nothing here
 * synchronises those fields.
 */
package com.FensaVo.Uniform.PhotoEditor;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * The app's Application and its shared state: static fields that the screens read and write.
 */
public class GlobyClass extends Application {

    /**
     * Pixels from the display metrics; only onCreate sets them, so they are not updated on
     * rotation.
     */
    public static int screenWidth, screenHeight;
    /**
     * The picture the share screen shows, shares and deletes; imageSource 1 means it came from
     * My Creations, 2 from the text screen's save.
     */
    public static String imagePath;
    public static int imageSource;
    public static String savedFileName;
    public static Bitmap faceBitmap, editedBitmap, resultBitmap;
    public static int sourceType, value;
    /**
     * External storage, the app's folder there (creations go to appFolder/saved) and the folder of
     * the erased faces, which the background eraser writes and the suit editor lists.
     */
    public static File storageDir, appFolder, erasedPhotosDir;

    static {
        // Runs when the class loads, so the folder fields are set even if code reads them before
        // onCreate.
        setFolders();
    }

    public static void setFolders() {
        // The folders are only named here; nothing in this class creates them on disk.
        storageDir = Environment.getExternalStorageDirectory();
        appFolder = new File(storageDir, "UniformPhotoEditor");
        erasedPhotosDir = new File(appFolder, "faces");
    }

    /**
     * Ads load only while a network is connected.
     */
    public static boolean shouldShowAds(Context context) {
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setFolders();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // A second init is ignored by the loader, so it is set up once.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
