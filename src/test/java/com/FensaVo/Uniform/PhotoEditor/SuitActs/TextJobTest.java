/*
 * Drives ActTxtskr under Robolectric with native graphics, checking through the activity's public
 * fields and views the text-entry dialog, the four image-sticker dialogs and the save flow. Each
 * helper performs one action and then drains the main looper, so dialogs, toasts and ad callbacks
 * that the activity posts have run before the next assertion. State passes through statics:
 * GlobyClass.editedBitmap must be set before the activity is built, and the sticker layer is read
 * as ActTxtskr.stickerLayer. The save test reads GlobyClass fields that the activity sets after it
 * writes the file.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import sticker.StickerIdCounter;
import sticker.StickerResIds;
import sticker.StickerView;

/** The text screen: text dialog, image stickers, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextJobTest {

    /**
     * Runs every task queued on the main looper, so that work posted by a click or a launch, such
     * as the stub ads' load callbacks, finishes before the caller asserts anything.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The bitmap goes into the static before the build because the activity reads it during setup,
     * and textDialog asserts that the photo layer shows this exact instance; null is accepted, as
     * the stickers test shows.
     */
    static ActTxtskr launch(Bitmap photo) {
        GlobyClass.editedBitmap = photo;
        ActTxtskr a = Robolectric.buildActivity(ActTxtskr.class).setup().get();
        idle();
        return a;
    }

    /**
     * obtain puts the point into both the local and the raw coordinates, and the event is
     * dispatched straight to v with no parent offset, so handlers see the same values through
     * either getter; the event is recycled because obtain takes it from a pool.
     */
    static void touch(View v, int action, float rawX, float rawY) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, rawX, rawY, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    /**
     * performClick runs the listener synchronously, and the idle then runs anything that listener
     * posted.
     */
    static void click(View v) {
        v.performClick();
        idle();
    }

    // Taps the grid item showing items[i] after checking the tab is highlighted and shows it.
    void tab(ActTxtskr a, ImageView button, View grid, int i) {
        // The button's background must change to fnt_color when its tab is selected, and a
        // negative index skips the grid tap.
        click(button);
        assertEquals(a.getColor(R.color.fnt_color), ((ColorDrawable) button.getBackground()).getColor());
        assertEquals(View.VISIBLE, grid.getVisibility());
        if (i >= 0) click(((GridView) grid).getChildAt(i));
    }

    /**
     * Takes whichever dialog was shown last, so it must be called straight after the tap that
     * opens the picker.
     */
    static void pickerOk() {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Throws ClassCastException if the background is not a plain ColorDrawable.
     */
    static int bg(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void textDialog() {
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ActTxtskr a = launch(photo);
        // assertSame requires the layer to show the bitmap that was passed in, not a copy of it.
        assertSame(photo, ((BitmapDrawable) a.photoLayer.getBackground()).getBitmap());
        LinearLayout row = a.findViewById(R.id.linviewlocal);
        assertEquals(StickerIdCounter.resIds.length, row.getChildCount());
        // PorterDuffColorFilter compares by colour and mode, so a newly built filter can stand for
        // the expected multiply tint on child 2.
        assertEquals(new PorterDuffColorFilter(Color.parseColor(StickerIdCounter.colors[2]), PorterDuff.Mode.MULTIPLY),
                ((ImageView) row.getChildAt(2)).getColorFilter());

        click(a.findViewById(R.id.suadlterv));
        assertTrue(a.keyboardDialog.isShowing());
        assertEquals(GlobyClass.screenHeight / 2, a.keyboardDialog.findViewById(R.id.relviews).getHeight());
        // Pressing done with no text shows a toast and must add no sticker.
        click(a.doneButton);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ActTxtskr.stickerLayer.getChildCount());

        tab(a, a.keyboardButton, a.editText, -1);
        assertTrue(a.editText.isFocused());
        a.editText.setText("Hi");
        Typeface before = a.editText.getTypeface();
        tab(a, a.fontButton, a.textStyleGrid, 3);
        // Checks only that grid item 3 gives the field a different Typeface object.
        assertNotSame(before, a.editText.getTypeface());
        tab(a, a.textColorButton, a.textGrid, 3); // "#000000"
        assertEquals(Color.BLACK, a.editText.getCurrentTextColor());
        tab(a, a.textColorButton, a.textGrid, 0); // "#123123": the picker
        pickerOk();
        // Accepting the picker without changing it is expected to give red text.
        assertEquals(Color.RED, a.editText.getCurrentTextColor());
        tab(a, a.textBgColorButton, a.textOptionGrid, 1); // "#f2f1f0": the picker
        pickerOk();
        assertEquals(Color.RED, bg(a.editText));
        a.alphaSeekBar.setProgress(128);
        tab(a, a.textBgColorButton, a.textOptionGrid, 0); // "#123123": none
        // Item 0 clears the background to colour 0 even though the alpha bar was at 128.
        assertEquals(0, bg(a.editText));
        a.alphaSeekBar.setProgress(0);
        click(a.textOptionGrid.getChildAt(9)); // "#1e88e5"
        // Picking a colour resets the alpha bar from 0 to 255, so the new colour appears opaque;
        // moving the bar to 128 then gives alpha 0x80, so 0x1E88E5 becomes 0x801E88E5.
        assertEquals(255, a.alphaSeekBar.getProgress());
        assertEquals(0xFF1E88E5, bg(a.editText));
        a.alphaSeekBar.setProgress(128);
        assertEquals(0x801E88E5, bg(a.editText));

        click(a.doneButton);
        assertFalse(a.keyboardDialog.isShowing());
        StickerView text = (StickerView) ActTxtskr.stickerLayer.getChildAt(0);
        assertEquals("text", text.type);
        assertSame(text.bitmap, ((BitmapDrawable) text.contentView.getDrawable()).getBitmap());
        // The text bitmap is drawn at the field's width, and its pixel (1,1) keeps the 128
        // background alpha within a tolerance of 1 for rounding.
        assertEquals(a.editText.getWidth(), text.bitmap.getWidth());
        assertEquals(128, Color.alpha(text.bitmap.getPixel(1, 1)), 1);

        // Alignment cycles left, right, centre; the back key closes the dialog.
        click(a.findViewById(R.id.suadlterv));
        // The first tap must give LEFT, and the fourth LEFT shows the cycle wrapping after three
        // steps; the mask drops any vertical gravity bits.
        int[] cycle = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT};
        for (int g : cycle) {
            click(a.alignColorButton);
            assertEquals(g, a.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        // Only a key-down is sent, so the dialog is expected to close on the down event alone.
        a.keyboardDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.keyboardDialog.isShowing());
    }

    @Test
    public void stickers() {
        ActTxtskr a = launch(null);
        RelativeLayout layer = ActTxtskr.stickerLayer;
        int[] buttons = {R.id.subeartattoo, R.id.capttoplinyerv, R.id.haritatolineryview, R.id.galsstattolineryview};
        // Each button is paired by index with the id list its dialog's grid must show, one grid
        // cell per id.
        int[][] lists = {StickerResIds.frameIds, StickerResIds.borderIds, StickerResIds.cropIds, StickerResIds.stripIds};
        for (int i = 0; i < buttons.length; i++) {
            click(a.findViewById(buttons[i]));
            assertTrue(a.stickerDialog.isShowing());
            assertEquals(lists[i].length, a.stickerGrid.getCount());
            ImageView item = (ImageView) a.stickerGrid.getChildAt(1);
            click(item);
            assertFalse(a.stickerDialog.isShowing());
            // Every pick is appended, so the sticker from pass i sits at child index i of the
            // layer.
            StickerView s = (StickerView) layer.getChildAt(i);
            assertSame(item.getDrawable().getConstantState(), s.contentView.getDrawable().getConstantState());
            // Each sticker is 312 by 312 whatever image it shows.
            assertEquals(312, s.getWidth());
            assertEquals(312, s.getHeight());
        }
        // s is the sticker from the last pass, and first is the one from the first pass.
        StickerView first = (StickerView) layer.getChildAt(0), s = (StickerView) layer.getChildAt(3);

        // Touch shows its handles, hides the others', opens the colour row; a drag moves it.
        touch(s, MotionEvent.ACTION_DOWN, 100, 100);
        assertEquals(View.VISIBLE, s.deleteHandle.getVisibility());
        assertEquals(View.INVISIBLE, first.deleteHandle.getVisibility());
        assertEquals(View.VISIBLE, a.bottomPanel.getVisibility());
        touch(s, MotionEvent.ACTION_MOVE, 110, 115);
        // The sticker starts at (0,0), so the 10 and 15 px drag leaves it at left 10, top 15.
        assertEquals(10, s.getLeft());
        assertEquals(15, s.getTop());

        LinearLayout row = a.findViewById(R.id.linviewlocal);
        click(row.getChildAt(4));
        assertEquals(new PorterDuffColorFilter(Color.parseColor(StickerIdCounter.colors[4]), PorterDuff.Mode.MULTIPLY),
                s.contentView.getColorFilter());

        // Resize: 30 px right widens it by 60 about its centre.
        touch(s.resizeHandle, MotionEvent.ACTION_DOWN, 200, 200);
        touch(s.resizeHandle, MotionEvent.ACTION_MOVE, 230, 200);
        assertEquals(372, s.getWidth());
        // The centre stays put: before the resize it is at 10 + 312/2 = 166, and after it is at
        // -20 + 372/2 = 166.
        assertEquals(-20, s.getLeft());
        // Rotate: from right of the centre to below it is a quarter turn.
        int[] at = new int[2];
        layer.getLocationOnScreen(at);
        // The on-screen centre is the layer's screen position plus the sticker's offset and half
        // its size. A down at (cx+50, cy) lies at 0 degrees and a move to (cx, cy+50) lies at 90
        // degrees, since screen y grows downward.
        int cx = at[0] + s.getLeft() + s.getWidth() / 2, cy = at[1] + s.getTop() + s.getHeight() / 2;
        touch(s.rotateHandle, MotionEvent.ACTION_DOWN, cx + 50, cy);
        touch(s.rotateHandle, MotionEvent.ACTION_MOVE, cx, cy + 50);
        assertEquals(90f, s.getRotation(), 0f);
        // Turned a quarter, a drag 40 px left runs along its height, which grows by 80.
        touch(s.resizeHandle, MotionEvent.ACTION_DOWN, 200, 200);
        touch(s.resizeHandle, MotionEvent.ACTION_MOVE, 160, 200);
        assertEquals(372, s.getWidth());
        // Width stays 372 while height grows from 312 to 392.
        assertEquals(392, s.getHeight());
        click(s.flipHandle);
        // The flip mirrors the content view, not the sticker itself.
        assertEquals(-180f, s.contentView.getRotationY(), 0f);

        click(s.deleteHandle);
        // Deleting the selected sticker leaves three children and hides the colour panel.
        assertEquals(3, layer.getChildCount());
        assertEquals(-1, layer.indexOfChild(s));
        assertEquals(View.GONE, a.bottomPanel.getVisibility());

        touch(first, MotionEvent.ACTION_DOWN, 5, 5);
        // A click on the empty layer deselects the sticker, hiding its handles and the panel.
        click(layer);
        assertEquals(View.INVISIBLE, first.rotateHandle.getVisibility());
        assertEquals(View.GONE, a.bottomPanel.getVisibility());
    }

    @Test
    public void save() throws Exception {
        // A photo half as wide as the layer, with a 20 px transparent border: the layer takes its
        // proportions, so it is saved at its own size.
        RelativeLayout probe = launch(null).photoLayer;
        // The first launch only measures the layer. Half its width gives a photo whose proportions
        // differ from the layer's.
        int w = probe.getWidth() / 2, h = probe.getHeight();
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(photo).drawRect(20, 20, w - 20, h - 20, blue);
        ActTxtskr a = launch(photo);
        // The stub load posts its callback and launch then idles the looper, so the interstitial
        // is already loaded at this point.
        assertNotNull(a.interstitialAd);

        click(a.findViewById(R.id.suisavetops));
        Intent next = null;
        // Polls for up to 1500 × 10 ms, about 15 s. If nothing starts in that time, next stays
        // null and the next line fails with a NullPointerException rather than an assertion.
        for (int i = 0; i < 1500 && next == null; i++) { // the trim reads every pixel: seconds here
            Thread.sleep(10);
            idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(ActShrpic.class.getName(), next.getComponent().getClassName());
        assertEquals("Save suit in your Creations", ShadowToast.getTextOfLatestToast());
        // The stub show() reports the ad as dismissed at once, and after that the field must be
        // null.
        assertNull(a.interstitialAd);

        // listFiles returns null if the saved folder was never created, which would fail here with
        // a NullPointerException.
        File[] saved = new File(GlobyClass.appFolder, "saved").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("UniformSuit_\\d+\\.png"));
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The save trims the 20 px transparent border from all four sides, so each dimension
        // shrinks by 40.
        assertEquals(w - 40, png.getWidth());
        assertEquals(h - 40, png.getHeight());
        // (w-41, h-41) is the PNG's bottom-right pixel. It comes from photo pixel (w-21, h-21),
        // the last pixel inside the blue rectangle.
        assertEquals(Color.BLUE, png.getPixel(w - 41, h - 41));
        // The activity records the source and the saved path in GlobyClass before it starts the
        // next screen.
        assertEquals(2, GlobyClass.imageSource);
        assertEquals(saved[0].getPath(), GlobyClass.imagePath);
    }
}
