/*
 * Exercises the suit editor ActMnScr: background and suit choices, and a photo background cropped
 * from the gallery. It also covers the faces list read from GlobyClass.erasedPhotosDir into a
 * DrawingView, and the save that composes every layer for ActTxtskr. The face, edited and crop
 * bitmaps, DrawingView.itemCount and ActCrpPic.backPressed are statics, so setUp() clears them and
 * the faces folder before building a fresh screen. Numbered views and drawables are looked up by
 * name with id(), so each background and suit can be looped over and compared pixel for pixel
 * through res().
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;

import drawing.DrawingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The suit editor: background, suit, face and save, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuitJobTest {

    ActMnScr scr;

    @Before
    public void setUp() {
        // These statics survive between tests, and a leftover face or count would change the new
        // screen's face layer.
        GlobyClass.faceBitmap = null;
        GlobyClass.editedBitmap = null;
        DrawingView.itemCount = 0;
        ActCrpPic.backPressed = false;
        ActMnScr.cropBitmap = null;
        File[] old = GlobyClass.erasedPhotosDir.listFiles();
        if (old != null) for (File f : old) f.delete();
        // Built after the reset so the screen starts empty; the idle runs whatever setup posts.
        scr = Robolectric.buildActivity(ActMnScr.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        // Every click is followed by an idle, so posted effects are visible to the next assert.
        scr.findViewById(id).performClick();
        idle();
    }

    static Bitmap bitmapOf(Object drawable) {
        // Casts without a check, so a drawable that is not a BitmapDrawable fails with
        // ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    int id(String name, String type) {
        // getIdentifier returns 0 for an unknown name, which then fails the view or resource
        // lookup.
        return scr.getResources().getIdentifier(name, type, scr.getPackageName());
    }

    Bitmap res(int id) {
        return BitmapFactory.decodeResource(scr.getResources(), id);
    }

    /** Writes a w x h PNG, red in its left `red` columns, blue elsewhere. */
    static File png(File f, int w, int h, int red) throws Exception {
        // png(f, 800, 600, 100) gives a red stripe over x 0..99; red 0 is all blue, and red equal
        // to w is all red.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        for (int x = 0; x < red; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, Color.RED);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void backgroundFromRowAndGalleryCrop() throws Exception {
        View bgRow = scr.findViewById(R.id.liner), suitRow = scr.findViewById(R.id.linersuit);
        // The two row buttons toggle each other: the background button shows liner and hides
        // linersuit, and the category button does the reverse.
        click(R.id.subacground);
        assertEquals(View.VISIBLE, bgRow.getVisibility());
        assertEquals(View.GONE, suitRow.getVisibility());
        click(R.id.supiccategroy);
        assertEquals(View.GONE, bgRow.getVisibility());
        assertEquals(View.VISIBLE, suitRow.getVisibility());
        View area = scr.findViewById(R.id.imgviewsuits);
        // imgview_bg1..13 must each set suit_army1..13 as the suit area's background, compared by
        // pixels with sameAs.
        for (int i = 1; i <= 13; i++) {
            click(id("imgview_bg" + i, "id"));
            assertTrue("bg" + i, bitmapOf(area.getBackground()).sameAs(res(id("suit_army" + i, "drawable"))));
        }

        // The gallery button and imgview_bg both ask the picker, request 100.
        ShadowActivity shadow = shadowOf(scr);
        // Both buttons start request code 100 with a chooser whose EXTRA_INTENT is the ACTION_PICK
        // for images.
        click(R.id.suipicgallery);
        assertEquals(100, shadow.getNextStartedActivityForResult().requestCode);
        click(R.id.imgview_bg);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, inner.getAction());
        assertEquals("image/*", inner.getType());

        // An 800x600 photo, red in its left 100 columns, returns as a file Uri.
        File photo = png(new File(scr.getCacheDir(), "photo.png"), 800, 600, 100);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // The result opens the crop dialog. Its touch image has a 4:3 width to height, since 4 *
        // height = 3 * width, with a red left edge and a blue right edge.
        Dialog crop = ShadowDialog.getLatestDialog();
        assertTrue(crop.isShowing());
        ImageView touch = crop.findViewById(R.id.imcroptouch);
        Bitmap shown = bitmapOf(touch.getDrawable());
        assertEquals(4 * shown.getHeight(), 3 * shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(5, 5));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() - 5, 5));

        // "No" turns it 90 degrees clockwise: the red left stripe becomes the top band.
        crop.findViewById(R.id.butimgno).performClick();
        idle();
        Bitmap turned = bitmapOf(touch.getDrawable());
        // A clockwise turn sends old column x to new row x: the old width becomes the height, red
        // fills the top rows, and (5, height - 5) is blue.
        assertEquals(shown.getWidth(), turned.getHeight());
        assertEquals(Color.RED, turned.getPixel(turned.getWidth() - 5, 5));
        assertEquals(Color.BLUE, turned.getPixel(5, turned.getHeight() - 5));

        // "Yes" captures the crop layout, at the suit area's size, as the suit area's background.
        crop.findViewById(R.id.buttonyes).performClick();
        // Yes closes the dialog and sets a background of exactly the suit area's size; (150, 20)
        // falls in the red band and (150, 250) below it.
        idle();
        assertFalse(crop.isShowing());
        Bitmap bg = bitmapOf(area.getBackground());
        assertEquals(area.getWidth() + "x" + area.getHeight(), bg.getWidth() + "x" + bg.getHeight());
        assertEquals(Color.RED, bg.getPixel(150, 20));
        assertEquals(Color.BLUE, bg.getPixel(150, 250));
        // Flip hides the rows; the suit area keeps the captured background's size.
        click(R.id.suflipview);
        assertEquals(bg.getWidth() + "x" + bg.getHeight(), area.getWidth() + "x" + area.getHeight());
    }

    /** A gallery whose cursor has no file-path column. */
    public static class NoPathGallery extends PhotoToFaceJobTest.Gallery {
        /**
         * Only _display_name is offered, so no file path can be read for the pick.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_display_name"});
            c.addRow(new Object[]{"photo.png"});
            return c;
        }
    }

    @Test
    public void galleryPickWithoutPathOpensNoCropDialog() {
        Robolectric.setupContentProvider(NoPathGallery.class, "nopath");
        click(R.id.suipicgallery);
        ShadowActivity shadow = shadowOf(scr);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://nopath/1")));
        idle();
        // The OK result then leaves imagePath null and opens no dialog.
        assertNull(scr.imagePath);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void suitAndFlip() {
        ImageView suit = scr.findViewById(R.id.middlsuitview);
        // The face layer is a DrawingView and the first child of relctuinface.
        assertTrue(((ViewGroup) scr.findViewById(R.id.relctuinface)).getChildAt(0) instanceof DrawingView);
        // Suits are clicked from 60 down to 1, so every click changes the image and suit 1 is left
        // shown; each must match the armydress drawable of the same number.
        for (int i = 60; i >= 1; i--) {
            click(id("imgview_suit" + i, "id"));
            assertTrue("suit" + i, bitmapOf(suit.getDrawable()).sameAs(res(id("armydress" + i, "drawable"))));
        }
        Bitmap orig = bitmapOf(suit.getDrawable());
        click(R.id.suflipview);
        Bitmap flipped = bitmapOf(suit.getDrawable());
        int w = orig.getWidth();
        // The flipped suit must be the left-right mirror: pixel (x, y) equals the original's (w -
        // 1 - x, y), sampled every 5th column and 7th row.
        for (int y = 0; y < orig.getHeight(); y += 7)
            for (int x = 0; x < w; x += 5)
                assertEquals(orig.getPixel(w - 1 - x, y), flipped.getPixel(x, y));
        // The suit is not symmetric, so the mirror check is meaningful; a second flip restores the
        // original pixels.
        assertFalse(orig.sameAs(flipped));
        click(R.id.suflipview);
        assertTrue(bitmapOf(suit.getDrawable()).sameAs(orig));
    }

    @Test
    public void facesList() throws Exception {
        // With no faces saved, the list dialog is titled Erase Photos and shows its empty text.
        click(R.id.suireaviews);
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        assertEquals("Erase Photos", ((TextView) list.findViewById(R.id.txviscfeen)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.viewtxtcreation).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.gridtextcretion).getVisibility());
        list.dismiss();

        File dir = GlobyClass.erasedPhotosDir;
        // Three faces with distinct times: b newest, c between, a oldest; note.txt must not be
        // listed, which leaves 3 entries.
        png(new File(dir, "a_1.png"), 60, 80, 60).setLastModified(1_000_000_000_000L);
        File newest = png(new File(dir, "b_2.png"), 60, 80, 0);
        newest.setLastModified(2_000_000_000_000L);
        png(new File(dir, "c_3.png"), 60, 80, 30).setLastModified(1_500_000_000_000L);
        new File(dir, "note.txt").createNewFile();
        click(R.id.suireaviews);
        list = ShadowDialog.getLatestDialog();
        GridView grid = list.findViewById(R.id.gridtextcretion);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.viewtxtcreation).getVisibility());
        assertEquals(3, grid.getAdapter().getCount());
        // picEntries runs newest first, so b_2.png leads and a_1.png is third.
        assertEquals(newest.getAbsolutePath(), scr.picEntries.get(0).second);
        assertTrue(scr.picEntries.get(2).second.endsWith("a_1.png"));

        // Picking the newest puts it on the face layer and closes the list.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Picking decodes the file into GlobyClass.faceBitmap, closes the list, and adds that same
        // bitmap as the DrawingView's only item.
        idle();
        assertFalse(list.isShowing());
        assertTrue(GlobyClass.faceBitmap.sameAs(BitmapFactory.decodeFile(newest.getAbsolutePath())));
        DrawingView face = scr.drawingView;
        assertSame(face, ((ViewGroup) scr.findViewById(R.id.relctuinface)).getChildAt(0));
        assertEquals(1, face.items.size());
        assertSame(GlobyClass.faceBitmap, bitmapOf(face.items.get(0)));

        // A drag moves it by the finger's delta.
        Rect before = face.items.get(0).copyBounds();
        // A drag from (50, 50) to (80, 70) must move the item's bounds by (30, 20).
        long t = SystemClock.uptimeMillis();
        face.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        face.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 70, 0));
        face.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80, 70, 0));
        before.offset(30, 20);
        assertEquals(before, face.items.get(0).getBounds());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The face comes back when the screen is created again.
        ActMnScr again = Robolectric.buildActivity(ActMnScr.class).setup().get();
        // A newly built screen shows the static face bitmap again as its first item.
        assertSame(GlobyClass.faceBitmap, bitmapOf(again.drawingView.items.get(0)));

        // A double tap asks, and Yes removes it.
        tap(face);
        // Two taps 100 ms apart make a double tap, which asks before deleting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(face);
        idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals("Are you sure want to Delete ?", shadowOf(ask).getMessage().toString());
        // Yes empties the items and brings the static count back to 0.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, face.items.size());
        assertEquals(0, DrawingView.itemCount);
    }

    static void tap(View v) {
        // Down and up at the same instant at (60, 60).
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 60, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 60, 0));
    }

    @Test
    public void saveHandsComposedBitmapOn() throws Exception {
        click(R.id.imgview_bg5);
        click(R.id.imgview_suit7);
        // Red equals the width, so this face is all red.
        png(new File(GlobyClass.erasedPhotosDir, "f_1.png"), 60, 60, 60);
        click(R.id.suireaviews);
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridtextcretion);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        View area = scr.findViewById(R.id.imgviewsuits);
        // Save draws the suit area with all its layers into GlobyClass.editedBitmap at the area's
        // size.
        click(R.id.savesuipic);
        Bitmap out = GlobyClass.editedBitmap;
        assertEquals(area.getWidth(), out.getWidth());
        assertEquals(area.getHeight(), out.getHeight());
        Bitmap bg = res(R.drawable.suit_army5);
        // The corner pixel must come from the suit_army5 background.
        assertEquals(bg.getPixel(2, 2), out.getPixel(2, 2));
        Rect f = scr.drawingView.items.get(0).getBounds();
        // The face item's centre must be red in the output, the face's only colour.
        assertEquals(Color.RED, out.getPixel(f.centerX(), f.centerY()));
        Bitmap dress = res(R.drawable.armydress7);
        // A dress pixel 10 rows above its bottom centre is mapped into view coordinates through
        // the suit view's image matrix. It differs from the background, so finding it in the
        // output proves the suit layer was drawn there.
        float[] p = {dress.getWidth() / 2f, dress.getHeight() - 10};
        ((ImageView) scr.findViewById(R.id.middlsuitview)).getImageMatrix().mapPoints(p);
        int body = dress.getPixel(dress.getWidth() / 2, dress.getHeight() - 10);
        assertNotEquals(bg.getPixel(2, 2), body);
        assertEquals(body, out.getPixel((int) p[0], (int) p[1]));

        // Save then starts ActTxtskr, whose suit area shows that same bitmap object as its
        // background.
        Intent next = shadowOf(scr).getNextStartedActivity();
        assertEquals(ActTxtskr.class.getName(), next.getComponent().getClassName());
        ActTxtskr txt = Robolectric.buildActivity(ActTxtskr.class, next).setup().get();
        assertSame(out, bitmapOf(txt.findViewById(R.id.imgviewsuits).getBackground()));
    }
}
