/*
 * Checks the splash screen's timed start button and its permission gate, the launcher, and My
 * Creations. My Creations lists appFolder/saved newest first and opens ActShrDel to preview or
 * delete a file. The saved folder is emptied before each test, since files left by one test would
 * show in the next listing. splashReceives() tells whether the splash has its update receiver
 * registered, which lets the test follow the splash through pause and resume.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * The start job: splash, launcher, My Creations and the preview with delete.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    File saved;

    @Before
    public void setUp() {
        saved = new File(GlobyClass.appFolder, "saved");
        // listFiles gives null while the folder does not exist yet, hence the check.
        File[] old = saved.listFiles();
        if (old != null) for (File f : old) f.delete();
    }

    File png(String name, long modified) throws Exception {
        // Each creation is a real 30x20 PNG with a chosen modification time, which the listing
        // sorts and labels by.
        saved.mkdirs();
        File f = new File(saved, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(modified);
        return f;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean splashReceives(ActSplsh splash) {
        // LocalBroadcastManager returns true only when a registered receiver matched, so the
        // result tells whether the splash's receiver is registered.
        return LocalBroadcastManager.getInstance(splash).sendBroadcast(new Intent("ACTION_UPDATE_DATA"));
    }

    @Test
    public void splashShowsButtonAfterResumeAndStartsOnlyWithPermissions() throws Exception {
        // The manifest's launcher activity is the splash.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ActSplsh.class.getName(), launch.getComponent().getClassName());
        // Only created here, so the update listener is in place before resume can start the
        // animation.
        ActivityController<ActSplsh> c = Robolectric.buildActivity(ActSplsh.class, launch).create();
        ActSplsh splash = c.get();
        LottieAnimationView anim = splash.findViewById(R.id.spasjanimationview);
        View start = splash.findViewById(R.id.starapps);
        ValueAnimator[] played = new ValueAnimator[1];
        // The first update stores the animator, which proves the animation started and gives its
        // repeat count.
        anim.addAnimatorUpdateListener(a -> played[0] = a);
        // Base time for the button's delay, read just before resume.
        long resumed = SystemClock.uptimeMillis();
        c.start().postCreate(null).resume().visible();
        for (int i = 0; i < 500 && played[0] == null; i++) {
            idle();
            Thread.sleep(10);
        }
        // animsplcrn plays, set to repeat without end (Robolectric ends it after two rounds,
        // moving its clock about 4 s).
        LottieComposition raw = LottieCompositionFactory.fromRawResSync(splash, R.raw.animsplcrn).getValue();
        // The view must hold the animsplcrn composition, matched by duration, and -1 is
        // ValueAnimator.INFINITE.
        assertEquals(raw.getDuration(), anim.getComposition().getDuration(), 0);
        assertEquals(-1, ((ShadowValueAnimator) Shadow.extract(played[0])).getActualRepeatCount());
        // The idle length is measured from the resume time because the animation already moved the
        // clock. At 4999 ms after resume the button is still hidden; after the broadcast and one
        // more millisecond, at 5000 ms, it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(resumed + 4999 - SystemClock.uptimeMillis()));
        assertEquals(View.GONE, start.getVisibility());
        assertTrue(splashReceives(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.VISIBLE, start.getVisibility());

        // Without the permissions: asked for both with 123, and the splash stays.
        ShadowActivity shadow = shadowOf(splash);
        // Without the permissions, a click asks for read and then write storage with code 123.
        // Robolectric records that request as an ACTION_REQUEST_PERMISSIONS start, and nothing
        // else is started.
        start.performClick();
        idle();
        ShadowActivity.PermissionsRequest req = shadow.getLastRequestedPermission();
        assertEquals(123, req.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, req.requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, req.requestedPermissions[1]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Paused: the receiver is gone and the button is not reposted.
        c.pause();
        // Once paused, the receiver must be unregistered, and a hidden button must stay hidden
        // through ten seconds; resume registers the receiver again.
        assertFalse(splashReceives(splash));
        start.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, start.getVisibility());
        c.resume();
        assertTrue(splashReceives(splash));

        // With both: the launcher opens, the splash finishes and the loaded interstitial shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The callback records whether the interstitial loaded at create is shown when the
        // launcher opens.
        boolean[] shown = new boolean[1];
        splash.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        // With both permissions granted, one click starts ActMnLunch and finishes the splash.
        start.performClick();
        idle();
        assertEquals(ActMnLunch.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(shown[0]);
    }

    @Test
    public void launcherOpensCreationsAndFillsNativeAd() {
        ActMnLunch launcher = Robolectric.buildActivity(ActMnLunch.class).setup().get();
        // The idle lets the native ad fill its placeholder with exactly one view.
        idle();
        assertEquals(1, ((FrameLayout) launcher.findViewById(R.id.fl_adplaceholder)).getChildCount());
        launcher.findViewById(R.id.btncreation).performClick();
        assertEquals(ActPicCrtion.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void creationsEmpty() {
        // With no files, the empty text shows and the grid is hidden.
        ActPicCrtion creations = Robolectric.buildActivity(ActPicCrtion.class).setup().get();
        assertEquals(View.VISIBLE, creations.findViewById(R.id.viewtxtcreation).getVisibility());
        assertEquals(View.GONE, creations.findViewById(R.id.gridtextcretion).getVisibility());
    }

    @Test
    public void creationsNewestFirstThenPreviewDeleteAndShare() throws Exception {
        // Rounded down to a whole second, so the set modification time reads back unchanged even
        // where files keep only seconds.
        long now = System.currentTimeMillis() / 1000 * 1000;
        // The older file is dated an hour earlier but its name sorts first, so only date order can
        // put the newer one first.
        File older = png("a_1.png", now - 3_600_000L);
        File newer = png("b_2.png", now);
        ActivityController<ActPicCrtion> cc = Robolectric.buildActivity(ActPicCrtion.class).setup();
        ActPicCrtion creations = cc.get();
        idle();
        GridView grid = creations.findViewById(R.id.gridtextcretion);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, creations.findViewById(R.id.viewtxtcreation).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // Each item's date label must match this pattern in the default locale.
        SimpleDateFormat label = new SimpleDateFormat("MMM dd hh:mm aaa");
        File[] order = {newer, older};
        for (int i = 0; i < 2; i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            assertEquals(label.format(new Date(order[i].lastModified())),
                    ((TextView) item.findViewById(R.id.txtpicdate)).getText().toString());
        }

        // A tap opens the preview of the newest, showing and clearing the loaded interstitial.
        assertNotNull(creations.interstitialAd);
        // Tapping the newest item starts ActShrDel with its absolute path as "imgPath", and the
        // shown interstitial field is cleared.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent open = shadowOf(creations).getNextStartedActivity();
        assertEquals(ActShrDel.class.getName(), open.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), open.getStringExtra("imgPath"));
        assertNull(creations.interstitialAd);

        // My Creations is paused before the preview is built, so its later resume must reload the
        // list.
        cc.pause();
        ActShrDel preview = Robolectric.buildActivity(ActShrDel.class, open).setup().get();
        // The preview's image is set during setup, with no wait, at the file's 30-pixel width.
        Bitmap shownBitmap = ((BitmapDrawable) preview.previewImage.getDrawable()).getBitmap();
        assertEquals(30, shownBitmap.getWidth());

        // Delete: No keeps the file, Yes deletes it and closes the preview.
        preview.findViewById(R.id.imgdelete).performClick();
        // No leaves the file and the preview open; Yes deletes the file, toasts and finishes the
        // preview.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Delete ?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(newer.exists());
        assertFalse(preview.isFinishing());
        preview.findViewById(R.id.imgdelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(newer.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());

        cc.resume();
        // Resumed, the grid holds only the older file, whose path is the second of the first
        // picEntries pair.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(older.getAbsolutePath(), creations.picEntries.get(0).second);

        // Back from a preview opens My Creations.
        ActShrDel again = Robolectric.buildActivity(ActShrDel.class, open).setup().get();
        // Back from a preview starts My Creations and finishes the preview.
        again.onBackPressed();
        assertEquals(ActPicCrtion.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
