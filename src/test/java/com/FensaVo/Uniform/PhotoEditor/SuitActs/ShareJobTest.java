/*
 * Covers the share screen ActShrpic and the My Creations preview ActShrDel. They receive the image
 * either through the statics GlobyClass.savedFileName, imageSource and imagePath, set here as
 * afterSave() does, or through an "imgPath" extra. Files are real PNGs written with the JVM's
 * ImageIO, and preview() waits for the screen's asynchronous decode. Several checks change
 * imagePath or the file after the screen is created, to show that the screen acts on the file it
 * showed.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;
import com.google.android.gms.ads.nativead.NativeAdView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The share screen: preview, the three sends through the FileProvider, delete, the native ad. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Writes a w x h PNG as the text screen's save does: appFolder/saved/<filsvdname>_<millis>.png. */
    private File png(File dir, int w, int h) throws Exception {
        dir.mkdirs();
        // nanoTime keeps names distinct when one test writes several files into the same folder.
        File f = new File(dir, app.getString(R.string.filsvdname) + "_" + System.nanoTime() + ".png");
        // A new TYPE_INT_ARGB image is all zero, fully transparent, which is enough since only its
        // size is read.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", f);
        return f;
    }

    /** Sets the fields as ActTxtskr's save does before it starts the share screen. */
    private ActShrpic afterSave(File f) {
        // The saved name drops its .png extension and goes with imageSource 2.
        GlobyClass.savedFileName = f.getName().replace(".png", "");
        GlobyClass.imageSource = 2;
        GlobyClass.imagePath = f.getAbsolutePath();
        return Robolectric.buildActivity(ActShrpic.class).setup().get();
    }

    /** Waits for the image loader's background decode to reach the preview. */
    private Bitmap preview(ActShrpic a) throws Exception {
        // About five seconds of 10 ms rounds; null on timeout makes the caller fail on its first
        // size read.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable d = a.previewImage.getDrawable();
            if (d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void previewAfterSaveAndFromCreation() throws Exception {
        File saved = png(new File(GlobyClass.appFolder, "saved"), 30, 20);
        ActShrpic a = afterSave(saved);
        // The preview decodes to the 30x20 file's size, so the saved file was shown.
        Bitmap b = preview(a);
        assertEquals(30, b.getWidth());
        assertEquals(20, b.getHeight());
        // The stand-in's native ad fills the placeholder.
        FrameLayout holder = a.findViewById(R.id.fl_adplaceholder);
        NativeAdView ad = (NativeAdView) holder.getChildAt(0);
        assertEquals(app.getString(R.string.nativeads), ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());

        // From My Creations (ads off): the creation handed to ActShrDel, not the last save.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the ads are off, and the ad row must collapse to height 0.
        File creation = png(new File(GlobyClass.appFolder, "saved"), 12, 8);
        ActShrDel del = Robolectric.buildActivity(ActShrDel.class,
                new Intent(app, ActShrDel.class).putExtra("imgPath", creation.getAbsolutePath())).setup().get();
        // Share from the preview starts ActShrpic, which must show the 12x8 file from the extra
        // although the statics still name the 30x20 save.
        del.shareButton.performClick();
        Intent next = shadowOf(del).getNextStartedActivity();
        ActShrpic s = Robolectric.buildActivity(ActShrpic.class, next).setup().get();
        b = preview(s);
        assertEquals(12, b.getWidth());
        assertEquals(8, b.getHeight());
        assertEquals(0, s.findViewById(R.id.relAds).getLayoutParams().height);
    }

    @Test
    public void sendsCarryProviderUriAndPackage() throws Exception {
        File saved = png(new File(GlobyClass.appFolder, "saved"), 4, 4);
        ActShrpic a = afterSave(saved);
        // The sends take the previewed file, not a path another screen has set since.
        GlobyClass.imagePath = png(app.getFilesDir(), 4, 4).getAbsolutePath();
        // The expected Uri is built from the package's .fileprovider authority and the
        // app_folder/saved path.
        Uri uri = Uri.parse("content://" + app.getPackageName() + ".fileprovider/app_folder/saved/" + saved.getName());
        ImageView[] buttons = {a.facebookButton, a.instagramButton, a.shareButton};
        // The Facebook and Instagram sends are bound to those packages, and the plain share
        // carries no package.
        String[] packages = {"com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < 3; i++) {
            // Every send must be ACTION_SEND with an image type and the same stream Uri.
            buttons[i].performClick();
            Intent sent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("image/*", sent.getType());
            assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(packages[i], sent.getPackage());
        }
    }

    @Test
    public void fileOutsideProviderPathsToastsHint() throws Exception {
        // A file outside the provider's external-path: no Uri, so no send but the hint.
        File outside = png(app.getFilesDir(), 4, 4);
        // The file lies in the private files dir, so no provider Uri is made; each button only
        // toasts its hint and starts nothing.
        GlobyClass.imageSource = 1;
        GlobyClass.imagePath = outside.getAbsolutePath();
        ActShrpic a = Robolectric.buildActivity(ActShrpic.class).setup().get();
        ImageView[] buttons = {a.facebookButton, a.instagramButton, a.shareButton};
        String[] hints = {"Please Install Facebook on Your Phone.", "Please Install Instagram on Your Phone.", "Please try again..."};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            // The looper is idled so a posted toast is shown before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(hints[i], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void deleteRemovesCreationAndOpensLauncher() throws Exception {
        File saved = png(new File(GlobyClass.appFolder, "saved"), 4, 4);
        ActShrpic a = afterSave(saved);
        // imagePath points to another existing file, so deleting by that path instead of the shown
        // file would be caught.
        File other = png(new File(GlobyClass.appFolder, "saved"), 4, 4);
        GlobyClass.imagePath = other.getAbsolutePath();
        // Renaming the shown file away makes delete meet a missing file.
        saved.renameTo(new File(saved.getPath() + ".away"));
        // With no such file nothing happens.
        a.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the file gone there is no toast, no start and no finish.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // With the file back, delete removes only that file, toasts, opens the launcher and
        // finishes.
        new File(saved.getPath() + ".away").renameTo(saved);
        a.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertTrue(other.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(ActMnLunch.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
