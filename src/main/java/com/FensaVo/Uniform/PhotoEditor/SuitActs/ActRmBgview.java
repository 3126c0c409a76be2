/*
 * Lets the user remove a photo's background by dragging a finger over a working copy of it, then
 * crops the result and saves it as a PNG. initWorkBitmap builds workBitmap and workCanvas from
 * originalBitmap and backgroundBitmap. CanvasTouchListener maps each touch into bitmap
 * coordinates, paints the stroke onto workCanvas and pushes a full copy onto undoStack when the
 * finger lifts. Pixels whose alpha is keyAlpha mark a preview that restoreOriginal writes, and
 * clearKeyColor removes; PrepareImageTask also removes them in background mode. PrepareImageTask
 * puts the finished bitmap in GlobyClass.resultBitmap and hands it to SaveImageTask, which crops,
 * writes the file and opens ActMnScr.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FensaVo.Uniform.PhotoEditor.Cropimgtns.BrushImageView;
import com.FensaVo.Uniform.PhotoEditor.Cropimgtns.TouchImageEraser;
import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.e9;
import com.google.android.gms.internal.ads.u7_2;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import d4.we;
import d4.xe;

import app.photo.ColorAdapter;

import editor.ui.RmBgBackgroundModeClickListener;
import editor.ui.RmBgBrushModeClickListener;
import editor.ui.RmBgBrushWidthListener;
import editor.ui.RmBgColorSelectListener;
import editor.ui.RmBgEraserModeClickListener;
import editor.ui.RmBgEraserSizeListener;
import editor.ui.RmBgImageLoader;
import editor.ui.RmBgRedoClickListener;
import editor.ui.RmBgResetClickListener;
import editor.ui.RmBgTouchListener;
import editor.ui.RmBgUndoClickListener;

import h3.l0_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Stack;
import java.util.Vector;

/**
 * Keeps the editing state in public fields, and each listener object built in onCreate receives
 * this activity. mode is the tool the user picked; activeMode is the tool applied to the gesture
 * in progress, and it drops to MODE_NONE or modeIdle between gestures.
 */
public class ActRmBgview extends AppCompatActivity {

    /**
     * Becomes true during a move once a mapped point lands strictly inside the bitmap. An
     * ACTION_UP while it is still false records no undo step.
     */
    public boolean hasStroke;
    /**
     * Selected tool, one of the mode values below. It starts as modeIdle, and the touch listener
     * uses it to choose between erasing and background painting.
     */
    public int mode;
    public ImageView doneButton;
    public View backButton;
    public SeekBar sizeSeekBar;
    public SeekBar offsetSeekBar;
    public TextView sizeLabel;

    public View undoButton;
    public View redoButton;

    public TextView undoLabel;
    public TextView redoLabel;

    public View hidePanel;
    public View rightButtons;

    /**
     * workCanvas draws straight into workBitmap, which imageEraser displays. Each stroke therefore
     * changes the shown image without any copy.
     */
    public Canvas workCanvas;
    public Bitmap workBitmap;

    public RelativeLayout mainLayout;

    public TouchImageEraser imageEraser;
    public BrushImageView brushView;

    /**
     * waitDialog covers PrepareImageTask. loadingDialog is shown in onCreate and stays up until
     * initWorkBitmap cancels it.
     */
    public ProgressDialog waitDialog;
    public ProgressDialog loadingDialog;
    public AdManagerAdView adView;
    public FrameLayout adContainer;
    public MLImageSegmentationAnalyzer segmenter;

    /**
     * Row-major ARGB pixels of backgroundBitmap. restoreOriginal indexes them with workBitmap's
     * width, so both bitmaps must have the same size.
     */
    public int[] originalPixels;
    public Bitmap originalBitmap;
    public Bitmap backgroundBitmap;

    /**
     * The tool values are MODE_NONE 0, modeErase 1, modeBackground 3, modeMove 4, modeIdle 5 and
     * modeZoom 6. The code only compares them for equality.
     */
    public static final int MODE_NONE = 0;
    public int MAX_WIDTH = 640;
    public int MAX_HEIGHT = 960;

    public int modeIdle = MODE_NONE + 5;

    /**
     * Value of the size seek bar. onCreate multiplies it by density, and the compound assignment
     * truncates: 10 at density 2.75 gives 27.5, stored as 27.
     */
    public int brushSize = 10;
    public int modeErase = MODE_NONE + 1;
    public int modeMove = MODE_NONE + 4;

    public int bitmapWidth;
    public int bitmapHeight;

    public int pixelWidth;
    public int pixelHeight;

    public int MAX_THRESHOLD = 100;
    public int DEFAULT_THRESHOLD = 30;

    public int activeMode = modeErase;
    public int modeZoom = MODE_NONE + 6;
    public int modeBackground = MODE_NONE + 3;

    /**
     * Full-size copies of workBitmap, one per committed stroke, with the newest on top. The touch
     * listener keeps at most MAX_UNDO_STEPS of them. redoStack holds bitmaps the same way, and
     * clearRedoStack recycles them.
     */
    public Stack<Bitmap> undoStack = new Stack<Bitmap>();
    public Stack<Bitmap> redoStack = new Stack<Bitmap>();

    /**
     * Bounds used by updateBrushRadius. Brush mode maps the seek bar value into a radius that
     * starts at 50, and move mode into one that starts at 60.
     */
    public float maxBrushSize = 180f;
    public float maxEraseSize = 140f;
    public float minBrushSize = 50f;
    public float minEraseSize = 60f;

    /**
     * Alpha 150 (0x96) marks preview pixels. Both clearing loops match this exact alpha, not a
     * range.
     */
    public short keyAlpha = 150;
    /**
     * Brush diameter in screen pixels. The cursor is drawn with half of it, and a stroke uses it
     * divided by the current zoom.
     */
    public float brushRadius = 50f;

    public float density = 1f;

    public Paint drawPaint;
    /**
     * Screen pixels subtracted from each touch y before mapping, so paint lands this far above the
     * finger, where brushView draws the cursor using the same value as its offset.
     */
    public int touchOffsetY = 80;

    /**
     * Static entry that selects the eraser tool on the given activity. It recomputes the radius
     * from brushSize, syncs the seek bar and strips any key-alpha preview through clearKeyColor.
     * Any exception, such as one from clearKeyColor before workBitmap exists, is swallowed, and
     * the steps after it are skipped.
     */
    public static void switchToEraseMode(ActRmBgview activity) {
        try {
            activity.hidePanel.setVisibility(View.GONE);
            activity.mode = activity.modeErase;
            activity.brushView.setMODE(activity.mode);
            activity.sizeLabel.setText("Brush size");
            activity.updateBrushRadius(activity.brushSize);
            activity.sizeSeekBar.setProgress(activity.brushSize);
            activity.clearKeyColor();
            activity.rightButtons.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.rmbgviwe_act);

        // The whole ad setup sits in one try, so a failure there never stops the editor views
        // below from being wired.
        try {
            if (GlobyClass.shouldShowAds(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                RequestConfiguration configuration =
                        new RequestConfiguration(
                                -1,
                                -1,
                                null,
                                new ArrayList<String>());
                MobileAds.setRequestConfiguration(configuration);

                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                // This runs before layout, so adContainer still has width 0 and computeAdSize
                // falls back to the full screen width.
                AdSize adSize = computeAdSize();
                loadBannerAd(adSize);
            } else {
                // With ads off, the container's height is forced to 0 so it takes no room in the
                // layout.
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                adContainer
                        .getLayoutParams()
                        .height = 0;
            }
        } catch (Exception e) {
        }
        mainLayout = (RelativeLayout) findViewById(R.id.reamainviews);
        getIntent().getStringExtra("path");
        redoButton = findViewById(R.id.bttredos);
        undoButton = findViewById(R.id.imbutundos);
        redoLabel = (TextView) findViewById(R.id.tvredos);
        undoLabel = (TextView) findViewById(R.id.texunddo);
        doneButton = (ImageView) findViewById(R.id.dnbuttons);
        rightButtons = findViewById(R.id.onrignabtons);
        // The density scales brushSize here and again inside the brush-mode formula of
        // updateBrushRadius.
        density = getResources().getDisplayMetrics().density;
        brushSize *= density;
        hidePanel = findViewById(R.id.recuvbagorund);

        backButton = findViewById(R.id.bcbuttonsview);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // mPath must exist before any touch, because ACTION_DOWN calls moveTo on it directly.
        mPath = new Path();

        screenPoint = new Point();
        // Screen size in pixels, used below to place the brush cursor at the screen centre before
        // the first touch.
        getWindowManager().getDefaultDisplay().getSize(screenPoint);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please wait...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        imageEraser = (TouchImageEraser) findViewById(R.id.touimeraser);
        brushView = (BrushImageView) findViewById((R.id.brushimgview));
        // Registered again a few lines below; the later registration is the one that stays.
        imageEraser.setOnTouchListener(new CanvasTouchListener());
        sizeLabel = (TextView) findViewById(R.id.brsuhtreshold);

        undoButton.setOnClickListener(new RmBgUndoClickListener(this));
        redoButton.setOnClickListener(new RmBgRedoClickListener(this));
        doneButton.setOnClickListener(new BgRemoveClickListener(this));
        imageEraser.setOnTouchListener(new CanvasTouchListener());
        sizeSeekBar = (SeekBar) findViewById(R.id.imsekbarview);
        sizeSeekBar.setOnSeekBarChangeListener(new RmBgEraserSizeListener(this));
        offsetSeekBar = (SeekBar) findViewById(R.id.skoffsetview);
        offsetSeekBar.setOnSeekBarChangeListener(new RmBgBrushWidthListener(this));
        rightButtons.setOnTouchListener(new RmBgTouchListener(this));
        // Sets the vertical touch offset seek bar to its default of 80 pixels.
        offsetSeekBar.setProgress(touchOffsetY);
        updateBrushRadius(brushSize);
        sizeSeekBar.setProgress(brushSize);
        // The screen opens in modeIdle with a threshold label. Until the user picks a tool, a
        // single-finger drag paints nothing, because only the erase, background and move modes
        // draw.
        sizeLabel.setText("Threshold \n color");
        brushView.setMODE(modeIdle);
        mode = modeIdle;
        // Image loading runs on a plain thread, so onCreate returns while loadingDialog is still
        // showing.
        new Thread(new RmBgImageLoader(this)).start();
        ActCrpPic.reloadRequired = true;
        updateBrushCursor(screenPoint.x / 2, screenPoint.y / 2);
        // Horizontal colour picker. A picked colour reaches this activity through
        // RmBgColorSelectListener.
        ColorAdapter colorAdapter = new ColorAdapter(this);
        RecyclerView colorRecycler = (RecyclerView) findViewById(R.id.recyviecolopiker);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colorRecycler.setLayoutManager(layoutManager);
        colorRecycler.setItemAnimator(new DefaultItemAnimator());
        colorRecycler.setAdapter(colorAdapter);
        colorAdapter.colorSelectListener = new RmBgColorSelectListener(this);
        ImageView imgbrushview = (ImageView) findViewById(R.id.imgeraser);
        TextView txbrush = (TextView) findViewById(R.id.tixvieweraser);
        ImageView imgeraserview = (ImageView) findViewById(R.id.imgrestoreview);
        TextView txeraser = (TextView) findViewById(R.id.titlrestort);
        ImageView imgzoomview = (ImageView) findViewById(R.id.zoomimviews);
        TextView txzoom = (TextView) findViewById(R.id.titlezonns);
        ImageView imgbackgroundview = (ImageView) findViewById(R.id.imgbackgroundviews);
        TextView txbackground = (TextView) findViewById(R.id.tibacgrounds);
        // Each tool row gets a listener that is given this activity, so the tool switch happens in
        // those classes through the public fields.
        findViewById(R.id.eraelinryvew).setOnClickListener(new RmBgBrushModeClickListener(this));
        findViewById(R.id.resolinyerview).setOnClickListener(new RmBgEraserModeClickListener(this));
        findViewById(R.id.zoomlinyeriew).setOnClickListener(new RmBgResetClickListener(this));
        findViewById(R.id.backfgoundlins).setOnClickListener(new RmBgBackgroundModeClickListener(this));

        // Red, round-capped stroke paint that multiplies with what lies beneath it. The touch
        // listener builds its own Paint for each move instead.
        drawPaint = new Paint();
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

        drawPaint.setColor(Color.RED);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onBackPressed() {
        // Sets the same ActCrpPic flag that onCreate sets, then leaves the screen.
        ActCrpPic.reloadRequired = true;
        super.onBackPressed();
    }

    /**
     * First forwards a call to the banner's inner object when one exists, logging a
     * RemoteException with a fixed message. Then it recycles every bitmap held here. The two parts
     * catch their own exceptions, so an ad failure never skips the bitmap release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (adView != null) {
                e9 adManager = adView.a;
                try {
                    u7_2 adInterface = adManager.i;
                    if (adInterface != null) {
                        adInterface.G();
                    }
                } catch (RemoteException e) {
                    l0_2.l("#007 Could not call remote method.", e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            releaseBitmaps();
        } catch (Exception e) {
        }
    }

    /**
     * Makes the same kind of forwarded banner call as onDestroy, but before super.onPause.
     */
    @Override
    public void onPause() {

        try {
            if (adView != null) {
                e9 adManager = adView.a;
                try {
                    u7_2 adInterface = adManager.i;
                    if (adInterface != null) {
                        adInterface.J();
                    }
                } catch (RemoteException e) {
                    l0_2.l("#007 Could not call remote method.", e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();


    }

    /**
     * Makes the same kind of forwarded banner call as onDestroy, after super.onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                e9 adManager = adView.a;
                try {
                    u7_2 adInterface = adManager.i;
                    if (adInterface != null) {
                        adInterface.B();
                    }
                } catch (RemoteException e) {
                    l0_2.l("#007 Could not call remote method.", e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Point screenPoint;
    /**
     * Limit on undo snapshots. Each snapshot is a full ARGB copy, so memory grows with this number
     * times the image size.
     */
    public int MAX_UNDO_STEPS = 30;

    /**
     * Turns single-finger drags into strokes on workCanvas. DOWN starts a path in bitmap
     * coordinates, MOVE extends it and redraws it, and UP commits an undo snapshot. Gestures with
     * more than one finger go to imageEraser instead.
     */
    public class CanvasTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Consumes and ignores touches when no tool is set.
            if (mode == MODE_NONE) return true;

            int action = event.getAction();
            // Two or more fingers go to imageEraser, and activeMode drops to MODE_NONE. A later
            // one-finger move then draws nothing until the next ACTION_DOWN.
            if (event.getPointerCount() != 1) {
                imageEraser.onTouchEvent(event);
                activeMode = MODE_NONE;
                brushView.setMODE(activeMode);
            } else if (action == MotionEvent.ACTION_DOWN) {
                hasStroke = false;
                imageEraser.onTouchEvent(event);
                activeMode = mode;

                float x = event.getX();
                float y = event.getY();
                float zoom = imageEraser.getCurrentZoom();
                // Shifts the touch up by the offset so that it matches the cursor drawn above the
                // finger.
                y -= touchOffsetY;

                // Both history lists are emptied at the start of every stroke, so they never carry
                // entries from one stroke into the next.
                if (pathHistory.size() > 0) {
                    pathHistory.clear();
                    widthHistory.clear();
                }


                PointF f = imageEraser.getTransForm();

                // Maps the screen point into bitmap pixels through imageEraser's translation and
                // zoom. For example, touch (500, 900), offset 80, translation (100, 50) and zoom 2
                // give (200, 385).
                mPath.moveTo((int) ((x - f.x) / zoom), (int) ((y - f.y) / zoom));
                // Stroke width stays fixed for the whole stroke, even if the zoom changes
                // mid-gesture. A radius of 78.89 at zoom 2 gives 39.
                brushSizeScaled = (int) (brushRadius / zoom);
                // The cursor takes the raw finger position, because brushView applies the offset
                // itself.
                updateBrushCursor(event.getX(), event.getY());

            } else if (action == MotionEvent.ACTION_MOVE) {
                touchX = event.getX();
                touchY = event.getY();
                updateBrushCursor(touchX, touchY);

                // Only the erase, background and move tools react to a drag. In modeIdle the
                // cursor follows the finger but nothing is drawn.
                if (activeMode == modeErase || activeMode == modeBackground || activeMode == modeMove) {
                    Bitmap bitmap = workBitmap;
                    float x = touchX;
                    float y = touchY;
                    float zoom = imageEraser.getCurrentZoom();
                    y -= touchOffsetY;

                    PointF f = imageEraser.getTransForm();

                    // Touch position mapped into bitmap coordinates
                    int bX = (int) ((x - f.x) / zoom);
                    int bY = (int) ((y - f.y) / zoom);


                    // Only a point that lands strictly inside the bitmap marks the stroke as real.
                    // Drags entirely outside the image leave no undo entry.
                    if (!hasStroke) {
                        if ((bX > 0 && bX < bitmap.getWidth()) && (bY > 0 && bY < bitmap.getHeight()))
                            hasStroke = true;
                    }

                    // Move mode tracks the cursor but never adds to the path.
                    if (activeMode != modeMove) {
                        mPath.lineTo(bX, bY);
                    }

                    // The whole path from ACTION_DOWN is redrawn on every move, not just the
                    // newest segment. The result is the same because each pass overwrites the same
                    // pixels.
                    if (activeMode != modeMove) {
                        Paint paint = new Paint();
                        // The paint is chosen from mode, the selected tool, not from activeMode.
                        if (mode == modeErase) {

                            paint.setStrokeWidth(brushSizeScaled);
                            paint.setColor(Color.TRANSPARENT);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setAntiAlias(true);
                            paint.setStrokeJoin(Paint.Join.ROUND);
                            paint.setStrokeCap(Paint.Cap.ROUND);
                            // SRC with a transparent colour writes alpha 0 into the bitmap instead
                            // of blending. The stroke therefore makes pixels fully transparent.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                            workCanvas.drawPath(mPath, paint);

                        } else if (mode == modeBackground) {
                            paint.setStrokeWidth(brushSizeScaled);
                            paint.setColor(Color.WHITE);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setAntiAlias(true);
                            paint.setStrokeJoin(Paint.Join.ROUND);
                            paint.setStrokeCap(Paint.Cap.ROUND);
                            // With a shader set, the stroke copies backgroundBitmap's pixels at
                            // the same positions and repeats that bitmap past its edges. The white
                            // colour only supplies full alpha.
                            paint.setShader(new BitmapShader(backgroundBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                            workCanvas.drawPath(mPath, paint);

                        }


                    }

                }

            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {

                // On lift the tool goes idle, and the stroke is committed only when it actually
                // touched the bitmap.
                activeMode = modeIdle;

                if (hasStroke) {

                    // The oldest snapshot sits at index 0 of the Stack. Removing it before the
                    // push keeps the count at MAX_UNDO_STEPS at most.
                    if (undoStack.size() >= MAX_UNDO_STEPS) {
                        undoStack.remove(0);
                    }

                    sizeHistory.add(brushSizeScaled);
                    // A fresh path stops the next stroke from redrawing this one.
                    mPath = new Path();


                    // The snapshot copies the bitmap after the stroke. The undo stack therefore
                    // holds results, not the states before them.
                    undoStack.push(workBitmap
                            .copy(workBitmap.getConfig(), true));

                    // A new stroke invalidates any redone history, and those bitmaps are recycled.
                    clearRedoStack();
                    updateUndoRedoButtons();

                }

                // The cursor view goes back to the selected tool, while activeMode stays MODE_NONE
                // until the next ACTION_DOWN.
                brushView.setMODE(mode);
                activeMode = MODE_NONE;
            }
            // Every event is consumed, so no other handler on this view sees the touches.
            return true;
        }


    }

    /**
     * Recycles originalBitmap, backgroundBitmap and every bitmap in both stacks, then drops both
     * stacks. Nothing here may touch those fields afterwards. The first exception stops the rest
     * of the release and is only printed.
     */
    public final void releaseBitmaps() {
        try {

            if (originalBitmap != null) {
                originalBitmap.recycle();
                originalBitmap = null;
            }

            if (backgroundBitmap != null) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }


            while (!undoStack.empty()) {
                undoStack.pop().recycle();
            }
            clearRedoStack();
            undoStack = null;
            redoStack = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each popped bitmap is recycled, since the stack is the only holder this class keeps for redo
     * copies.
     */
    public final void clearRedoStack() {
        while (!redoStack.empty()) {
            redoStack.pop().recycle();
        }
    }

    /**
     * Replaces any view in adContainer with one new banner of the given size.
     */
    public final void loadBannerAd(AdSize adSize) {

        // Create an ad.
        adView = new AdManagerAdView(this);
        adView.setAdUnitId(getResources().getString(R.string.Bannerids));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        // Clearing first keeps a single banner in the container when this runs more than once.
        adContainer.removeAllViews();
        // Add the ad view to your activity layout.
        adContainer.addView(adView);
        // Set an ad size.
        adView.setAdSizes(adSize);
        // Request an ad.
        we builder = new we();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        xe adRequest = new xe(builder);
        adView.a.d(adRequest);

    }

    /**
     * Chooses an adaptive banner size from the container width in dp and the screen height. For
     * example, 1080 px at density 2.75 gives 392 dp. A screen height of 800 dp caps the height at
     * min(90, 120) = 90. 392 dp is at most 432, so the height is round(392 / 320 × 50) = 61, which
     * stays within 50 to 90, giving 392 × 61.
     */
    public final AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int dpWidth = (int) (adWidthPixels / density);
        Context context = getApplicationContext() != null ? getApplicationContext() : this;
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Screen height is converted from pixels to dp, for example 2200 / 2.75 = 800.
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        AdSize adSize;
        // Missing resources or metrics fall back to the standard fixed banner.
        if (screenHeightDp == -1) {
            adSize = AdSize.BANNER;
        } else {
            // Height follows the width, capped at 15% of the screen height (max 90dp), at least 50dp.
            int maxAdHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int adHeight;
            // Wider containers scale from larger reference banners. The ranges 633–655 dp and
            // 433–526 dp use fixed heights of 81 and 68.
            if (dpWidth > 655) {
                adHeight = Math.round(dpWidth / 728.0F * 90.0F);
            } else if (dpWidth > 632) {
                adHeight = 81;
            } else if (dpWidth > 526) {
                adHeight = Math.round(dpWidth / 468.0F * 60.0F);
            } else if (dpWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(dpWidth / 320.0F * 50.0F);
            }
            // The clamp wins over the tier. A 1000 dp width gives round(1000 / 728 × 90) = 124,
            // cut to 90 or to 15% of the screen height, whichever is smaller, but never below 50.
            adHeight = Math.max(Math.min(adHeight, maxAdHeight), 50);
            adSize = new AdSize(dpWidth, adHeight);
        }
        adSize.d_4 = true;
        return adSize;
    }

    /**
     * Maps a seek bar value to brushRadius and redraws the cursor. Brush mode gives 50 + 130 / 180
     * × pixels × density, so 20 at density 2 is about 78.89. Move mode ignores density, so 20
     * gives 60 + 80 / 140 × 20 ≈ 71.43. Only brush mode stores the value back into brushSize.
     */
    public void updateBrushRadius(int pixels) {
        if (mode == modeMove) {

            brushRadius = minEraseSize + ((maxEraseSize - minEraseSize) / maxEraseSize * pixels);
        } else {

            brushRadius = minBrushSize + (maxBrushSize - minBrushSize)
                    / maxBrushSize * pixels * density;
            brushSize = pixels;
        }
        brushView.radius = brushRadius / 2;
        brushView.invalidate();
    }

    /**
     * Moves the cursor circle to the given screen point, using the current radius and touch
     * offset. It redraws only brushView, not the image.
     */
    public void updateBrushCursor(float cursorX, float cursorY) {
        brushView.offset = touchOffsetY;
        brushView.centerX = cursorX;
        brushView.centerY = cursorY;
        brushView.radius = (this.brushRadius / 2.0F);
        brushView.invalidate();
    }

    /**
     * Path of the current stroke in bitmap pixels. It is replaced after each committed stroke.
     */
    public Path mPath;
    /**
     * Stroke width in bitmap pixels, fixed at ACTION_DOWN and added to sizeHistory when the stroke
     * is committed.
     */
    public int brushSizeScaled;
    public Vector<Integer> sizeHistory = new Vector();
    public Vector<Integer> widthHistory = new Vector();
    public ArrayList<Path> pathHistory = new ArrayList();
    /**
     * Last raw finger position from ACTION_MOVE, before the offset is applied.
     */
    public float touchX;
    public float touchY;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes with the same result when that request returns OK.
        if ((resultCode == RESULT_OK) && (requestCode == 224)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Removes the preview written by restoreOriginal. Every pixel with alpha exactly keyAlpha is
     * set to 0, in place, in workBitmap. It reads and writes the whole image through one int
     * array, so it costs four bytes per pixel of extra memory. It also records the size in the
     * shared width and height fields.
     */
    public Bitmap clearKeyColor() {
        this.bitmapWidth = this.workBitmap.getWidth();
        this.bitmapHeight = this.workBitmap.getHeight();
        int[] imagePixels = new int[this.workBitmap.getWidth() * this.workBitmap.getHeight()];
        this.workBitmap.getPixels(imagePixels, 0, this.workBitmap.getWidth(), 0, 0, this.workBitmap.getWidth(), this.workBitmap.getHeight());
        this.pixelWidth = this.bitmapWidth;
        this.pixelHeight = this.bitmapHeight;

        for (int k = 0; k < this.pixelHeight; k++) {
            for (int m = 0; m < this.pixelWidth; m++) {
                int n = m + k * this.bitmapWidth;
                // Pixels whose alpha equals keyAlpha are the ones restoreOriginal marked. They
                // become 0, fully transparent, which removes the preview. An ordinary pixel
                // that happens to have alpha 150 is cleared too.
                if ((imagePixels[n] >> 24 & 0xFF) == this.keyAlpha) {
                    imagePixels[n] = 0;

                }
            }
        }
        // Writes the array back into the same bitmap that imageEraser shows, so only an invalidate
        // is needed.
        this.workBitmap.setPixels(imagePixels, 0, this.bitmapWidth, 0, 0, this.bitmapWidth, this.bitmapHeight);
        this.imageEraser.invalidate();
        return this.workBitmap;
    }


    /**
     * Syncs both buttons with the stack sizes. An empty stack disables its button and dims it to
     * 30% alpha, and the label shows the count or nothing. It must run after every push or pop of
     * either stack.
     */
    public final void updateUndoRedoButtons() {
        if (undoStack.size() > 0) {
            undoButton.setEnabled(true);
            undoButton.setAlpha(1f);
        } else {
            undoButton.setEnabled(false);
            undoButton.setAlpha(.3f);
        }
        undoLabel.setText(undoStack.size() > 0
                ? String.valueOf(undoStack.size()) : "");
        if (redoStack.size() > 0) {
            redoButton.setEnabled(true);
            redoButton.setAlpha(1f);
        } else {
            redoButton.setEnabled(false);
            redoButton.setAlpha(.3f);
        }
        redoLabel.setText(redoStack.size() > 0
                ? String.valueOf(redoStack.size()) : "");

    }

    /**
     * Shows erased areas as a faint preview. Each fully transparent pixel in workBitmap takes the
     * RGB of originalPixels at the same index, with alpha keyAlpha. Pixels that still have any
     * alpha are left untouched.
     */
    public void restoreOriginal() {
        bitmapWidth = workBitmap.getWidth();
        bitmapHeight = workBitmap.getHeight();
        int[] canvasPixels = new int[workBitmap.getWidth()
                * workBitmap.getHeight()];
        workBitmap.getPixels(canvasPixels, 0, workBitmap.getWidth(), 0, 0, workBitmap.getWidth(), workBitmap.getHeight());



        pixelWidth = bitmapWidth;
        pixelHeight = bitmapHeight;

        for (int i = 0; i < pixelHeight; ++i) {
            for (int j = 0; j < pixelWidth; ++j) {
                int pixelIndex = j + (i * bitmapWidth);
                int canvasAlpha = canvasPixels[pixelIndex] >> 24 & 0xff;
                int originalRed = originalPixels[pixelIndex] >> 16 & 0xff;
                int originalGreen = originalPixels[pixelIndex] >> 8 & 0xff;
                int originalBlue = originalPixels[pixelIndex] & 0xff;

                // For example, if the original pixel is 0xFF336699, a cleared pixel becomes
                // 0x96336699: the same colour at alpha 150, which clearKeyColor can find again.
                if (canvasAlpha == 0) {
                    canvasPixels[pixelIndex] = ((originalRed << 16) | (originalGreen << 8) | originalBlue)
                            | (keyAlpha << 24);
                }
            }
        }

        workBitmap.setPixels(canvasPixels, 0, bitmapWidth, 0, 0,
                bitmapWidth, bitmapHeight);
        imageEraser.invalidate();
    }

    /**
     * Builds the editable image and must run after originalBitmap and backgroundBitmap are set,
     * since it reads both. It leaves workCanvas drawing into the bitmap that imageEraser shows.
     */
    public void initWorkBitmap() {
        Log.d("Imagetest", "orginalWidth : " + originalBitmap.getWidth() + " orginalHeight  " + originalBitmap.getHeight());
        workCanvas = null;

        // A new ARGB_8888 bitmap guarantees an alpha channel for erasing, whatever format
        // originalBitmap has. The original is drawn into it, so edits never reach originalBitmap.
        workBitmap = Bitmap.createBitmap(originalBitmap.getWidth(),
                originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        workCanvas = new Canvas(workBitmap);
        workCanvas.drawBitmap(originalBitmap, 0, 0, null);

        imageEraser.setImageBitmap(workBitmap);
        imageEraser.scaleImage(0.9f, 0.5f, 0.5f, true);

        int backgroundWidth = backgroundBitmap.getWidth();
        int backgroundHeight = backgroundBitmap.getHeight();
        // Caches backgroundBitmap's pixels once, so that restoreOriginal can read them without
        // another getPixels call.
        originalPixels = new int[backgroundWidth * backgroundHeight];
        backgroundBitmap.getPixels(originalPixels, 0, backgroundBitmap.getWidth(), 0, 0,
                backgroundBitmap.getWidth(), backgroundBitmap.getHeight());

        // A new image starts with empty stroke histories.
        sizeHistory.clear();
        pathHistory.clear();
        widthHistory.clear();
        imageEraser.setPan(false);
        brushView.invalidate();
        if (loadingDialog != null || loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

    }

    /**
     * Prepares the final bitmap off the UI thread and stores it in GlobyClass.resultBitmap.
     * onPostExecute then either starts SaveImageTask or closes the screen.
     */
    public class PrepareImageTask extends AsyncTask {

        public String resultMessage = "Exception Caught";
        public final ActRmBgview owner = ActRmBgview.this;

        @Override
        public void onPostExecute(Object result) {

            // A null result means there was no bitmap to save, and the screen is closed.
            if (GlobyClass.resultBitmap != null) {

                if (waitDialog != null || waitDialog.isShowing()) {
                    waitDialog.cancel();
                }
                try {
                    if (GlobyClass.resultBitmap != null) {

                        // Saving runs as a second task, with this activity as the context for the
                        // file name, the broadcast and the next screen.
                        new SaveImageTask(ActRmBgview.this, GlobyClass.resultBitmap)
                                .execute();
                    } else {

                        runOnUiThread(new NoPhotoToast(this));

                    }
                } catch (Exception e) {
                }

            } else {
                if (waitDialog != null || waitDialog.isShowing()) {
                    waitDialog.cancel();
                }
                finish();

            }

        }

        @Override
        public void onPreExecute() {
            // The wait dialog is modal and cannot be cancelled, so the user cannot edit while the
            // result is being built.
            waitDialog = new ProgressDialog(ActRmBgview.this);
            waitDialog.setMessage("Please wait...");
            waitDialog.setCancelable(false);
            waitDialog.setCanceledOnTouchOutside(false);
            waitDialog.show();

        }

        @Override
        public Object doInBackground(Object[] params) {

            Bitmap bitmap = null;
            // Outside background mode the result is workBitmap itself, not a copy, so later edits
            // or recycling would also reach GlobyClass.resultBitmap.
            if (mode != modeBackground) {
                bitmap = workBitmap;
            } else {
                bitmapWidth = workBitmap.getWidth();
                bitmapHeight = workBitmap.getHeight();
                int[] pixels = new int[workBitmap.getWidth()
                        * workBitmap.getHeight()];
                workBitmap.getPixels(pixels, 0, workBitmap.getWidth(), 0, 0,
                        workBitmap.getWidth(), workBitmap.getHeight());
                int index = 0;
                pixelWidth = bitmapWidth;
                pixelHeight = bitmapHeight;

                for (int y = 0; y < pixelHeight; ++y) {
                    for (int x = 0; x < pixelWidth; ++x) {
                        index = x + (y * bitmapWidth);
                        // Drops the keyAlpha preview pixels, as clearKeyColor does, but into a
                        // separate array, so workBitmap keeps its preview.
                        if ((pixels[index] >> 24 & 0xFF) == keyAlpha) {
                            pixels[index] = 0;

                        }

                    }
                }

                // The cleaned pixels go into a new bitmap, which becomes the result in place of
                // workBitmap.
                Bitmap bitmapTemp = Bitmap.createBitmap(
                        workBitmap.getWidth(), workBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
                bitmapTemp.setPixels(pixels, 0, bitmapWidth, 0, 0,
                        bitmapWidth, bitmapHeight);
                bitmap = bitmapTemp;
            }

            // The result is passed through a static field rather than the task's return value,
            // which onPostExecute does not read.
            GlobyClass.resultBitmap = bitmap;


            return resultMessage;
        }


    }


    /**
     * Crops the given bitmap to its visible content and writes it as a PNG into
     * GlobyClass.erasedPhotosDir. It asks the media scanner for that file, and on success opens
     * ActMnScr. The outcome is carried from doInBackground to onPostExecute in the saved field.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog mProgressDialog;
        public Context context;
        public Bitmap mBitmap;
        public boolean saved;
        public int mWidth, mHeight;

        /**
         * Records the size once at construction. A bitmap with zero width or height skips all the
         * work, and the save reports failure.
         */
        public SaveImageTask(Context context, Bitmap bitmap) {

            this.context = context;
            mWidth = bitmap.getWidth();
            mHeight = bitmap.getHeight();
            mBitmap = bitmap;

        }

        @Override
        public Void doInBackground(Void... params) {

            if (mWidth != 0 && mHeight != 0) {

                Bitmap bitmap = mBitmap;
                int crop_x = bitmap.getWidth();
                int crop_y = bitmap.getHeight();
                int mMinX = crop_x;
                int mMinY = crop_y;
                int mMaxX = 0;
                int mMaxY = 0;
                int bColor = 0;

                // Bounding box of the non-transparent pixels
                for (int x = 0; x < crop_x; x++) {
                    // Each pixel is read with getPixel, column by column. The scan takes width ×
                    // height calls on the worker thread.
                    for (int y = 0; y < crop_y; y++) {

                        bColor = bitmap.getPixel(x, y);
                        // Any pixel that is not exactly 0 counts as content, including a pixel
                        // with alpha 0 but non-zero colour bits.
                        if (bColor != Color.TRANSPARENT) {

                            if (mMinY > y) {
                                mMinY = y;
                            }

                            if (mMaxY < y) {

                                mMaxY = y;
                            }

                            if (mMinX > x) {

                                mMinX = x;
                            }

                            if (mMaxX < x) {

                                mMaxX = x;
                            }
                        }
                    }
                }

                // The box includes its last column and row. With no content, mMinX stays crop_x
                // and mMaxX stays 0, so width is not positive and the uncropped bitmap is kept.
                int width = mMaxX - mMinX + 1;

                int height = mMaxY - mMinY + 1;

                if (width > 0 && height > 0) {

                    // Cuts out the bounding box. For example, content in columns 10 to 59 and rows
                    // 5 to 24 gives createBitmap(bitmap, 10, 5, 50, 20).
                    GlobyClass.resultBitmap = Bitmap.createBitmap(bitmap, mMinX, mMinY,
                            width, height);

                } else {
                    GlobyClass.resultBitmap = bitmap;
                }
                // The name is a string resource plus the current time in milliseconds, so two
                // saves in the same millisecond would share one name.
                GlobyClass.savedFileName = context.getString(R.string.filsvdname) + "_"
                        + Calendar.getInstance().getTimeInMillis();

                Bitmap b = GlobyClass.resultBitmap;

                // The folder is created when it is missing, and the file name is joined onto its
                // absolute path.
                String path = GlobyClass.erasedPhotosDir.getAbsolutePath() + "/";
                FileOutputStream fOut = null;
                boolean saved = false;
                try {
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(path, (GlobyClass.savedFileName) + ".png");
                    Uri contentUri = Uri.fromFile(f);
                    mediaScanIntent.setData(contentUri);
                    // createNewFile does nothing if the file already exists. The stream then
                    // appends, so bytes from a same-named file would stay ahead of the new PNG.
                    f.createNewFile();
                    fOut = new FileOutputStream(f, true);
                    // PNG is lossless, so the quality argument has no effect. The whole image is
                    // encoded in memory first, then written in one call.
                    b.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    fOut.write(baos.toByteArray());
                    fOut.close();
                    // The scan is asked for once the file holds the picture.
                    sendBroadcast(mediaScanIntent);
                    saved = true;

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // A failed write still releases the file; a second close does nothing.
                    try {
                        if (fOut != null) fOut.close();
                    } catch (IOException e) {
                    }
                }

                // The local flag shadows the field, and is copied to it only after the write
                // attempt ends, so onPostExecute sees the final result.
                this.saved = saved;

            }


            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // On success a toast is shown, GlobyClass.sourceType is set to 2 and ActMnScr is
            // opened. On failure only the failure toast appears. runOnUiThread runs immediately
            // here, because onPostExecute is already on the UI thread.
            if (saved) {
                runOnUiThread(new CropSaveToast(this));
                GlobyClass.sourceType = 2;
                Intent intent = new Intent(context, ActMnScr.class);
                context.startActivity(intent);
            } else {
                runOnUiThread(new SaveFailedToast(this));
            }

            if (mProgressDialog != null || mProgressDialog.isShowing()) {
                mProgressDialog.cancel();
            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // Shows its own modal saving dialog, separate from waitDialog, which PrepareImageTask
            // has already cancelled by this point.
            mProgressDialog = new ProgressDialog(ActRmBgview.this);
            mProgressDialog.setMessage("Saving....");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
            super.onPreExecute();

        }

    }

}
