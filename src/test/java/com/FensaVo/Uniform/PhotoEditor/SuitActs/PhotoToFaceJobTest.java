/*
 * Walks a photo through the launcher's gallery pick, the crop screen, the background eraser and
 * the save that lists the face on the suit screen. Native graphics are on, so sampled pixel
 * colours are real. The screens hand the bitmap along in the static ActMnLunch.selectedBitmap,
 * which each test sets or reads and reset() clears. photo() draws a picture with a known red
 * quarter, so turns, flips and crops can be checked with a few pixel reads. eraser() opens the
 * erase screen and waits for its background load, and stroke() and pinch() build touch sequences.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import sticker.StickerPair;

/** The photo-to-face job: pick, crop, erase the background, save the face. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToFaceJobTest {

    /** The gallery: serves the picked photo's file path in its "_data" column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself, so tests set it before each
         * delivered result; null makes the single row's value null.
         */
        static String path;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Columns come from the caller's projection and addRow needs one value per column, so
            // the query must ask for exactly one column.
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{path});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void reset() {
        // These statics outlive a test, so a bitmap or reload flag left by one test would change
        // how the next screen starts.
        ActMnLunch.selectedBitmap = null;
        ActCrpPic.reloadRequired = false;
    }

    /** w x h, transparent border b, blue inside with a red top-left quarter. */
    static Bitmap photo(int w, int h, int b) {
        // ARGB_8888 starts fully transparent, so the border b stays at alpha 0.
        Bitmap p = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(p);
        c.clipRect(b, b, w - b, h - b);
        c.drawColor(Color.BLUE);
        // The second clip intersects the first, so red fills only the part of the top-left quarter
        // inside the border: photo(640, 960, 100) is blue over x 100..539, y 100..859 and red over
        // x 100..319, y 100..479.
        c.clipRect(0, 0, w / 2, h / 2);
        c.drawColor(Color.RED);
        return p;
    }

    /**
     * Work the screens post runs only when the paused main looper is idled.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, idling each round so results posted from
        // background threads are delivered; the final assert fails on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static ActRmBgview eraser(Bitmap cropped) throws InterruptedException {
        // ActRmBgview reads the static bitmap while it is created, so it must be set before
        // buildActivity.
        ActMnLunch.selectedBitmap = cropped;
        ActRmBgview e = Robolectric.buildActivity(ActRmBgview.class).setup().get();
        // The loading dialog must already be showing when setup returns, before the load finishes.
        assertTrue(ShadowDialog.getShownDialogs().contains(e.loadingDialog));
        waitFor(() -> e.workBitmap != null);
        return e;
    }

    /** One finger from bitmap point (x0, y) to (x1, y), touching offset below it. */
    static void stroke(ActRmBgview e, float x0, float x1, float y, float offset) {
        // Six events: a DOWN at x0, four MOVEs each a quarter of the way, and an UP that repeats
        // x1 because min(i, 4) caps the step; stroke(e, 160, 480, 720, 61) touches x 160, 240,
        // 320, 400, 480, 480.
        for (int i = 0; i <= 5; i++) {
            float[] p = {x0 + (x1 - x0) * Math.min(i, 4) / 4, y};
            // Bitmap points become view points through the eraser's current image matrix, so the
            // stroke hits the same pixels at any zoom.
            e.imageEraser.getImageMatrix().mapPoints(p);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The offset is added after mapping, in view pixels, so the finger sits below the
            // point the brush should reach.
            e.imageEraser.dispatchTouchEvent(MotionEvent.obtain(0, i, action, p[0], p[1] + offset, 0));
        }
    }

    @Test
    public void galleryPickOpensCropScreen() throws Exception {
        ActMnLunch launcher = Robolectric.buildActivity(ActMnLunch.class).setup().get();
        ShadowActivity sa = shadowOf(launcher);
        launcher.findViewById(R.id.btngallery).performClick();
        Intent pick = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        sa.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(sa.getNextStartedActivity());

        File png = new File(launcher.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo(400, 600, 0).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A photo the gallery gives no file path for opens nothing.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // A null path must be ignored; the PNG's path opens the crop screen with the photo decoded
        // at full size, red at (10, 10).
        Gallery.path = null;
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        assertNull(sa.getNextStartedActivity());
        Gallery.path = png.getPath();
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        assertEquals(ActCrpPic.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        Bitmap picked = ActMnLunch.selectedBitmap;
        assertEquals("400x600", picked.getWidth() + "x" + picked.getHeight());
        assertEquals(Color.RED, picked.getPixel(10, 10));
    }

    @Test
    public void cropOpensEraserWithCroppedBitmap() throws Exception {
        ActMnLunch.selectedBitmap = photo(400, 600, 0);
        ActivityController<ActCrpPic> controller = Robolectric.buildActivity(ActCrpPic.class).setup();
        ActCrpPic crop = controller.get();
        ShadowActivity sa = shadowOf(crop);
        CropImageView view = crop.findViewById(R.id.cropImageView);
        // The crop view must show the very bitmap object the launcher stored.
        assertSame(ActMnLunch.selectedBitmap, view.bitmap);
        // The red quarter turns to the top right, is mirrored to the top left, flipped to the bottom.
        sa.clickMenuItem(R.id.itemianrotate);
        // The clockwise turn makes the picture 600x400 and moves red from x 0..199, y 0..299 to x
        // 300..599, y 0..199. The horizontal flip brings it to x 0..299, and the vertical flip to
        // y 200..399, hence rows 10 and 390.
        assertEquals(600, view.bitmap.getWidth());
        assertEquals(Color.RED, view.bitmap.getPixel(590, 10));
        sa.clickMenuItem(R.id.fliphoiriintaly);
        assertEquals(Color.RED, view.bitmap.getPixel(10, 10));
        sa.clickMenuItem(R.id.itemvetically);
        assertEquals(Color.RED, view.bitmap.getPixel(10, 390));
        // The window's top right corner dragged in to image point (450, 100).
        float s = Math.min(view.getWidth() / 600f, view.getHeight() / 400f);
        // s is the fit-centre scale of the 600x400 image and x, y its letterbox offsets, so image
        // point (px, py) sits at view point (x + px * s, y + py * s).
        float x = (view.getWidth() - 600 * s) / 2, y = (view.getHeight() - 400 * s) / 2;
        // The drag starts on the corner at image (600, 0) and moves a quarter of the way per event
        // to image (450, 100).
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, x + (600 - 150 * Math.min(i, 4) / 4f) * s, y + 100 * Math.min(i, 4) / 4f * s, 0));
        }
        Bitmap turned = view.bitmap;

        // Done is pressed twice before the looper runs, and the latest toast must be the wait
        // message.
        sa.clickMenuItem(R.id.doneitemview);
        sa.clickMenuItem(R.id.doneitemview);
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
        // The crop and the eraser's start run as posted work, so nothing has started before this
        // idle.
        idle();
        Intent next = sa.getNextStartedActivity();
        assertEquals(ActRmBgview.class.getName(), next.getComponent().getClassName());
        Bitmap cropped = ActMnLunch.selectedBitmap;
        // The window now spans image x 0..449 and y 100..399, so the result must equal the 450x300
        // cut at (0, 100).
        assertTrue(cropped.sameAs(Bitmap.createBitmap(turned, 0, 100, 450, 300)));

        // Back from the eraser, a crop starts again.
        controller.pause();
        // The eraser is built from the intent the crop started and is left with back while the
        // crop screen is paused.
        ActRmBgview back = Robolectric.buildActivity(ActRmBgview.class, next).setup().get();
        waitFor(() -> back.workBitmap != null);
        back.onBackPressed();
        controller.resume();
        sa.clickMenuItem(R.id.doneitemview);
        idle();
        assertNotNull(sa.getNextStartedActivity());
    }

    @Test
    public void eraseUndoRedoRestoreZoom() throws Exception {
        // A 400x600 photo loads as a 640x960 work bitmap, 1.6 times each side, so red covers x
        // 0..319, y 0..479 and the rest is blue.
        ActRmBgview e = eraser(photo(400, 600, 0));
        assertEquals("Please wait...", shadowOf(e.loadingDialog).getMessage());
        assertFalse(e.loadingDialog.isShowing());
        assertEquals("640x960", e.workBitmap.getWidth() + "x" + e.workBitmap.getHeight());

        e.sizeSeekBar.setProgress(0);
        assertEquals(25, e.brushView.radius, 0.01);
        e.offsetSeekBar.setProgress(60);
        assertEquals(61, e.brushView.offset, 0);
        // The touch offset equals the brush offset of 61, so row 720 from x 160 to 480 is cleared
        // while (480, 300), off the stroke, stays blue.
        stroke(e, 160, 480, 720, 61);
        assertEquals(0, Color.alpha(e.workBitmap.getPixel(320, 720)));
        assertEquals(Color.BLUE, e.workBitmap.getPixel(480, 300));
        // One stroke is one undo step; undo moves it to redo, and redo clears the row again.
        assertEquals("1", e.undoLabel.getText().toString());
        e.undoButton.performClick();
        assertEquals(Color.BLUE, e.workBitmap.getPixel(320, 720));
        assertEquals("1", e.redoLabel.getText().toString());
        e.redoButton.performClick();
        assertEquals(0, Color.alpha(e.workBitmap.getPixel(320, 720)));

        // Restore mode shows the erased pixels at alpha 150, and a stroke paints the photo back.
        e.findViewById(R.id.resolinyerview).performClick();
        // (480, 720) is the stroke's end and still erased, so restore mode shows it as blue at
        // alpha 150.
        assertEquals(Color.argb(150, 0, 0, 255), e.workBitmap.getPixel(480, 720));
        stroke(e, 160, 170, 720, 61);
        assertEquals(Color.BLUE, e.workBitmap.getPixel(165, 720));
        // Back in erase mode, erased pixels read fully 0 again and restored ones stay opaque.
        e.findViewById(R.id.eraelinryvew).performClick();
        assertEquals(0, e.workBitmap.getPixel(480, 720));
        assertEquals(Color.BLUE, e.workBitmap.getPixel(165, 720));

        // Zoom: a stroke draws nothing, two fingers zoom.
        e.findViewById(R.id.zoomlinyeriew).performClick();
        stroke(e, 320, 480, 300, 61);
        assertEquals(Color.BLUE, e.workBitmap.getPixel(480, 300));
        float zoom = e.imageEraser.getCurrentZoom();
        pinch(e.imageEraser);
        assertTrue(e.imageEraser.getCurrentZoom() > zoom);
    }

    static void pinch(View v) {
        MotionEvent.PointerProperties[] pp = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pp[1].id = 1;
        for (int i = 0; i < 5; i++) {
            MotionEvent.PointerCoords[] pc = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // The fingers spread from 120 and 200 to 0 and 320, a gap growing from 80 to 320
            // pixels, which is a zoom-in gesture.
            pc[0].x = 120 - 30 * i;
            pc[1].x = 200 + 30 * i;
            // Event 0 is a one-pointer DOWN, and event 1 is a POINTER_DOWN with pointer index 1
            // shifted into bits 8 and up (0x100); the rest are two-pointer MOVEs.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_POINTER_DOWN | 0x100 : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, i == 0 ? 1 : 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void colourBehindImage() throws Exception {
        ActRmBgview e = eraser(photo(64, 96, 0));
        e.findViewById(R.id.backfgoundlins).performClick();
        assertEquals(View.VISIBLE, e.hidePanel.getVisibility());
        // The idle lets the colour list lay out its children before they are clicked.
        idle();
        RecyclerView colours = e.findViewById(R.id.recyviecolopiker);
        // Item 1 sets col_seven behind the image, and item 0 sets colour 0, fully transparent.
        colours.getChildAt(1).performClick();
        assertEquals(ContextCompat.getColor(e, R.color.col_seven), ((ColorDrawable) e.mainLayout.getBackground()).getColor());
        colours.getChildAt(0).performClick();
        assertEquals(0, ((ColorDrawable) e.mainLayout.getBackground()).getColor());
    }

    @Test
    public void doneSavesTrimmedFaceListedFirst() throws Exception {
        // A file dated 1000 ms must sort behind the new save in the date-ordered faces list.
        File old = new File(GlobyClass.erasedPhotosDir, "old.png");
        old.getParentFile().mkdirs();
        old.createNewFile();
        old.setLastModified(1000);
        // A 100-pixel transparent border around 640x960 leaves an opaque 440x760 box, the size the
        // saved face must be trimmed to.
        ActRmBgview e = eraser(photo(640, 960, 100));
        ShadowActivity sa = shadowOf(e);
        e.doneButton.performClick();
        // The save finishes off the main thread, so the check polls until the next screen has been
        // started.
        waitFor(() -> sa.peekNextStartedActivity() != null);
        Intent next = sa.getNextStartedActivity();
        assertEquals(ActMnScr.class.getName(), next.getComponent().getClassName());
        assertEquals("Save photo in Crop Image", ShadowToast.getTextOfLatestToast());
        File[] faces = GlobyClass.erasedPhotosDir.listFiles((d, n) -> !n.equals("old.png"));
        assertEquals(1, faces.length);
        assertTrue(faces[0].getName().matches(e.getString(R.string.filsvdname) + "_\\d+\\.png"));
        Bitmap face = BitmapFactory.decodeStream(new FileInputStream(faces[0]));
        assertEquals("440x760", face.getWidth() + "x" + face.getHeight());

        ActMnScr suit = Robolectric.buildActivity(ActMnScr.class, next).setup().get();
        // The suit screen's faces list must put the new save at position 0, ahead of old.png.
        suit.findViewById(R.id.suireaviews).performClick();
        GridView list = ShadowDialog.getLatestDialog().findViewById(R.id.gridtextcretion);
        assertEquals(faces[0].getAbsolutePath(), ((StickerPair) list.getAdapter().getItem(0)).second);
    }
}
