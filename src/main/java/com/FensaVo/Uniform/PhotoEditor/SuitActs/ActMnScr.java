/*
 * Runs a full-screen editor that puts a face image on top of a chosen suit and background, then
 * captures the result for the next screen. suitViewLayout holds the background, the face layer (a
 * DrawingView inside suitFaceLayout) and the suit image in middleSuitView. Thumbnail clicks set
 * the background or the suit, a gallery pick opens a crop dialog, and a grid of saved PNG files
 * swaps in a new face. State moves between screens through static fields: GlobyClass.faceBitmap,
 * GlobyClass.editedBitmap, cropBitmap, DrawingView.itemCount and ActCrpPic.backPressed. The view
 * fields are all looked up in onCreate, and every listener assumes they are already set.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.FensaVo.Uniform.PhotoEditor.Cropimgtns.TouchImageViews;
import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;

import app.photo.BitmapLoader;
import sticker.StickerPair;
import editor.ui.ImageLoader;
import editor.ui.ScrSaveClickListener;
import editor.ui.ScrRotateClickListener;
import grid.PicGridAdapter;
import grid.GridCallback;
import drawing.DrawingView;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

/**
 * Activity that wires every control in onCreate and answers the gallery picker in
 * onActivityResult; the GridCallback and View.OnClickListener methods it implements have empty
 * bodies.
 */
public class ActMnScr extends Activity implements View.OnClickListener,
		GridCallback {

	/**
	 * Layouts found in onCreate; cropLayout is the exception and is only set once a gallery image
	 * has been picked and the crop dialog built.
	 */
	public RelativeLayout suitViewLayout, cropLayout, suitFaceLayout;
	public LinearLayout suitReviewLayout, suitPicGalleryLayout, backgroundLayout,
			picCategoryLayout, saveLayout, flipLayout, linerLayout,
			linerSuitLayout;

	/**
	 * Static, so the scaled gallery image loaded in onActivityResult can be reached through the
	 * class without holding this activity.
	 */
	public static Bitmap cropBitmap;
	/**
	 * The face layer; setupGestureView replaces it with a new instance, so the current value is
	 * always the last view added to suitFaceLayout.
	 */
	public DrawingView drawingView;
	public TouchImageViews cropView;

	/**
	 * Sixty thumbnails, each showing suit armydressN in middleSuitView when tapped (N matching the
	 * field's number); middleSuitView is the suit drawn over the face and the one the flip button
	 * mirrors.
	 */
	public ImageView suitImage1, suitImage2, suitImage3, suitImage4, suitImage5,
			suitImage6, suitImage7, suitImage8, suitImage9, suitImage10,
			suitImage11, suitImage12, suitImage13, suitImage14, suitImage15,
			suitImage16, suitImage17, suitImage18, suitImage19, suitImage20,
			suitImage21, suitImage22, suitImage23, suitImage24, suitImage25,
			suitImage26, suitImage27, suitImage28, suitImage29, suitImage30,
			suitImage31, suitImage32, suitImage33, suitImage34, suitImage35,
			suitImage36, suitImage37, suitImage38, suitImage39, suitImage40,
			suitImage41, suitImage42, suitImage43, suitImage44, suitImage45,
			suitImage46, suitImage47, suitImage48, suitImage49, suitImage50,
			suitImage51, suitImage52, suitImage53, suitImage54, suitImage55,
			suitImage56, suitImage57, suitImage58, suitImage59, suitImage60,
			middleSuitView;
	/**
	 * bgImage0 opens the image picker, and bgImage1 to bgImage13 each set drawable suit_armyN as
	 * the background of suitViewLayout.
	 */
	public ImageView bgImage0, bgImage1, bgImage2, bgImage3, bgImage4, bgImage5,
			bgImage6, bgImage7, bgImage8, bgImage9, bgImage10, bgImage11,
			bgImage12, bgImage13;

	/**
	 * saveDialog is the crop dialog built after a gallery pick; eraseDialog lists the saved PNG
	 * files and is rebuilt on each tap of suitReviewLayout.
	 */
	public Dialog saveDialog, eraseDialog;
	public PicGridAdapter picAdapter;
	/**
	 * imagePath is the file path of the picked gallery image, or null when it can't be resolved;
	 * selectedPath is the file chosen in the erase grid.
	 */
	public String imagePath, selectedPath;
	/**
	 * One list object is handed to both the grid adapter and SuitItemClickListener, so a grid
	 * position indexes straight into it.
	 */
	public ArrayList<StickerPair> picEntries;
	public GridView picGrid;
	public SimpleDateFormat dateFormat;
	public GestureDetector gestureDetector;
	/**
	 * Stops setupGestureView from running more than once through the guarded calls in onCreate and
	 * SuitItemClickListener.
	 */
	public boolean firstRun = true;

	/**
	 * Puts a new DrawingView into suitFaceLayout, removing any earlier one, and routes its touches
	 * to a double-tap detector that offers to delete the newest drawn item. Because it removes
	 * every child of suitFaceLayout, anything set on the previous drawingView stays behind on the
	 * discarded view.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public final void setupGestureView() {
		drawingView = new DrawingView(ActMnScr.this, null);
		suitFaceLayout.removeAllViews();
		suitFaceLayout.addView(drawingView);
		// The listener reads the gestureDetector field when a touch arrives, not when it is
		// created, so assigning the detector further down is enough, since no touch can be
		// delivered before this method returns.
		drawingView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);

			}
		});
		// Double tap asks to remove the most recently added item
		gestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener() {

					@Override
					public boolean onDoubleTap(MotionEvent e) {
						// The confirmation only appears when the shared static count shows items;
						// with zero items a double tap does nothing visible but is still consumed.
						if (DrawingView.itemCount > 0) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									ActMnScr.this);
							builder.setMessage("Are you sure want to Delete ?");
							builder.setCancelable(true);
							builder.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										@Override
										@SuppressLint("InlinedApi")
										public void onClick(
												DialogInterface dialog, int id) {
											try {
												DrawingView drawingWindow = drawingView;
												// Pops the last element, so items are undone newest
												// first; for example, a list of 3 loses index 2 and
												// leaves 2.
												if (drawingWindow.items.size() > 0) {
													drawingWindow.items
															.remove(drawingWindow.items
																	.size() - 1);
												}
												// The static count is resynced from the list size
												// rather than decremented, so it matches the list
												// even when the list was already empty.
												DrawingView.itemCount = drawingWindow.items
														.size();
												// invalidate schedules a redraw so the removed item
												// vanishes at once; any exception is swallowed and
												// the dialog then stays open.
												drawingWindow.invalidate();
												dialog.cancel();
											} catch (Exception e) {
											}
										}
									});
							builder.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
							builder.create().show();
						}
						// Returning true marks the double tap as handled whether or not the dialog
						// was shown.
						return true;
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks end here, so data is only read when the picker returned
		// RESULT_OK.
		if (resultCode != RESULT_OK)
			return;
		// Request code 100 is the one used by both picker launches in onCreate; other codes are
		// ignored.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			Uri selectedImage = data.getData();
			Cursor cursor = getContentResolver().query(selectedImage,
					null, null, null, null);
			// With no cursor, the URI's own path is used as the file path, which only gives a
			// usable path for URIs that already point at a file.
			if (cursor == null) {
				imagePath = selectedImage.getPath();
			} else {
				// MediaStore.Images.Media.DATA is the column read for the file path. If it yields
				// null, or the cursor has no row or no such column, the crop dialog below is skipped.
				int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				imagePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
				cursor.close();
			}
			// Without a resolved path no dialog is built, so the user sees nothing happen after
			// picking.
			if (imagePath != null) {
				saveDialog = new Dialog(this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				// A transparent window background, so only the layout's own content is visible.
				saveDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				// The dialog uses its own layout; cropLayout, cropView and both buttons below are
				// looked up inside the dialog, not in the activity's content view.
				saveDialog.setContentView(R.layout.crpgalpic_act);
				cropLayout = (RelativeLayout) saveDialog.findViewById(R.id.croprealtview);
				// The captured window takes the suit area's size, so the background is not stretched.
				cropLayout.setLayoutParams(new RelativeLayout.LayoutParams(suitViewLayout.getWidth(), suitViewLayout.getHeight()));
				cropView = (TouchImageViews) saveDialog
						.findViewById(R.id.imcroptouch);
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Bounds-only decoding fills outWidth and outHeight without allocating pixels,
					// so the image's size is known before any memory is spent on it.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(imagePath, options);

					int width, height;
					width = GlobyClass.screenWidth;
					height = GlobyClass.screenHeight;
					// Images larger than 1000 pixels on either side are loaded at half the screen
					// size. For example, on a 1080 by 1920 screen a 4000 by 3000 photo gets a 540
					// by 960 target, while an 800 by 600 photo gets the full 1080 by 1920.
					if (options.outWidth > 1000 || options.outHeight > 1000) {
						width = GlobyClass.screenWidth / 2;
						height = GlobyClass.screenHeight / 2;
					}
					// The scaled result goes into the static cropBitmap and into the crop view; if
					// loading throws, the exception is swallowed and the dialog opens with
					// whatever the crop view already shows.
					cropBitmap = BitmapLoader.loadScaledBitmap(this, width, height,
							true, null, imagePath);
					cropView.setImageBitmap(cropBitmap);
				} catch (Exception ex) {
				}
				// Both button listeners are given this activity instead of the dialog, so they
				// reach its public fields (cropView, saveDialog, cropBitmap and the layouts).
				Button btnsave = (Button) saveDialog
						.findViewById(R.id.buttonyes);
				btnsave.setOnClickListener(new ScrSaveClickListener(this));

				// The button with id butimgno gets ScrRotateClickListener; the pairing is set here
				// and its behaviour lies in that class.
				Button btnNo = (Button) saveDialog.findViewById(R.id.butimgno);
				btnNo.setOnClickListener(new ScrRotateClickListener(this));
				saveDialog.show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The static flag is set before super.onBackPressed finishes the activity, so it is
		// already true by the time another screen looks at ActCrpPic.backPressed.
		ActCrpPic.backPressed = true;
		super.onBackPressed();
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to be called before setContentView; the fullscreen
		// flag hides the status bar for this window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.suimnacts_act);
		// Every lookup below must finish before the listeners are attached, because each listener
		// uses these fields directly.
		suitViewLayout = (RelativeLayout) findViewById(R.id.imgviewsuits);
		suitFaceLayout = (RelativeLayout) findViewById(R.id.relctuinface);
		suitReviewLayout = (LinearLayout) findViewById(R.id.suireaviews);
		suitPicGalleryLayout = (LinearLayout) findViewById(R.id.suipicgallery);
		backgroundLayout = (LinearLayout) findViewById(R.id.subacground);
		picCategoryLayout = (LinearLayout) findViewById(R.id.supiccategroy);
		flipLayout = (LinearLayout) findViewById(R.id.suflipview);
		saveLayout = (LinearLayout) findViewById(R.id.savesuipic);
		middleSuitView = (ImageView) findViewById(R.id.middlsuitview);
		linerLayout = (LinearLayout) findViewById(R.id.liner);
		linerSuitLayout = (LinearLayout) findViewById(R.id.linersuit);

		bgImage0 = (ImageView) findViewById(R.id.imgview_bg);
		bgImage1 = (ImageView) findViewById(R.id.imgview_bg1);
		bgImage2 = (ImageView) findViewById(R.id.imgview_bg2);
		bgImage3 = (ImageView) findViewById(R.id.imgview_bg3);
		bgImage4 = (ImageView) findViewById(R.id.imgview_bg4);
		bgImage5 = (ImageView) findViewById(R.id.imgview_bg5);
		bgImage6 = (ImageView) findViewById(R.id.imgview_bg6);
		bgImage7 = (ImageView) findViewById(R.id.imgview_bg7);
		bgImage8 = (ImageView) findViewById(R.id.imgview_bg8);
		bgImage9 = (ImageView) findViewById(R.id.imgview_bg9);
		bgImage10 = (ImageView) findViewById(R.id.imgview_bg10);
		bgImage11 = (ImageView) findViewById(R.id.imgview_bg11);
		bgImage12 = (ImageView) findViewById(R.id.imgview_bg12);
		bgImage13 = (ImageView) findViewById(R.id.imgview_bg13);

		suitImage1 = (ImageView) findViewById(R.id.imgview_suit1);
		suitImage2 = (ImageView) findViewById(R.id.imgview_suit2);
		suitImage3 = (ImageView) findViewById(R.id.imgview_suit3);
		suitImage4 = (ImageView) findViewById(R.id.imgview_suit4);
		suitImage5 = (ImageView) findViewById(R.id.imgview_suit5);
		suitImage6 = (ImageView) findViewById(R.id.imgview_suit6);
		suitImage7 = (ImageView) findViewById(R.id.imgview_suit7);
		suitImage8 = (ImageView) findViewById(R.id.imgview_suit8);
		suitImage9 = (ImageView) findViewById(R.id.imgview_suit9);
		suitImage10 = (ImageView) findViewById(R.id.imgview_suit10);
		suitImage11 = (ImageView) findViewById(R.id.imgview_suit11);
		suitImage12 = (ImageView) findViewById(R.id.imgview_suit12);
		suitImage13 = (ImageView) findViewById(R.id.imgview_suit13);
		suitImage14 = (ImageView) findViewById(R.id.imgview_suit14);
		suitImage15 = (ImageView) findViewById(R.id.imgview_suit15);
		suitImage16 = (ImageView) findViewById(R.id.imgview_suit16);
		suitImage17 = (ImageView) findViewById(R.id.imgview_suit17);
		suitImage18 = (ImageView) findViewById(R.id.imgview_suit18);
		suitImage19 = (ImageView) findViewById(R.id.imgview_suit19);
		suitImage20 = (ImageView) findViewById(R.id.imgview_suit20);
		suitImage21 = (ImageView) findViewById(R.id.imgview_suit21);
		suitImage22 = (ImageView) findViewById(R.id.imgview_suit22);
		suitImage23 = (ImageView) findViewById(R.id.imgview_suit23);
		suitImage24 = (ImageView) findViewById(R.id.imgview_suit24);
		suitImage25 = (ImageView) findViewById(R.id.imgview_suit25);
		suitImage26 = (ImageView) findViewById(R.id.imgview_suit26);
		suitImage27 = (ImageView) findViewById(R.id.imgview_suit27);
		suitImage28 = (ImageView) findViewById(R.id.imgview_suit28);
		suitImage29 = (ImageView) findViewById(R.id.imgview_suit29);
		suitImage30 = (ImageView) findViewById(R.id.imgview_suit30);
		suitImage31 = (ImageView) findViewById(R.id.imgview_suit31);
		suitImage32 = (ImageView) findViewById(R.id.imgview_suit32);
		suitImage33 = (ImageView) findViewById(R.id.imgview_suit33);
		suitImage34 = (ImageView) findViewById(R.id.imgview_suit34);
		suitImage35 = (ImageView) findViewById(R.id.imgview_suit35);
		suitImage36 = (ImageView) findViewById(R.id.imgview_suit36);
		suitImage37 = (ImageView) findViewById(R.id.imgview_suit37);
		suitImage38 = (ImageView) findViewById(R.id.imgview_suit38);
		suitImage39 = (ImageView) findViewById(R.id.imgview_suit39);
		suitImage40 = (ImageView) findViewById(R.id.imgview_suit40);
		suitImage41 = (ImageView) findViewById(R.id.imgview_suit41);
		suitImage42 = (ImageView) findViewById(R.id.imgview_suit42);
		suitImage43 = (ImageView) findViewById(R.id.imgview_suit43);
		suitImage44 = (ImageView) findViewById(R.id.imgview_suit44);
		suitImage45 = (ImageView) findViewById(R.id.imgview_suit45);
		suitImage46 = (ImageView) findViewById(R.id.imgview_suit46);
		suitImage47 = (ImageView) findViewById(R.id.imgview_suit47);
		suitImage48 = (ImageView) findViewById(R.id.imgview_suit48);
		suitImage49 = (ImageView) findViewById(R.id.imgview_suit49);
		suitImage50 = (ImageView) findViewById(R.id.imgview_suit50);
		suitImage51 = (ImageView) findViewById(R.id.imgview_suit51);
		suitImage52 = (ImageView) findViewById(R.id.imgview_suit52);
		suitImage53 = (ImageView) findViewById(R.id.imgview_suit53);
		suitImage54 = (ImageView) findViewById(R.id.imgview_suit54);
		suitImage55 = (ImageView) findViewById(R.id.imgview_suit55);
		suitImage56 = (ImageView) findViewById(R.id.imgview_suit56);
		suitImage57 = (ImageView) findViewById(R.id.imgview_suit57);
		suitImage58 = (ImageView) findViewById(R.id.imgview_suit58);
		suitImage59 = (ImageView) findViewById(R.id.imgview_suit59);
		suitImage60 = (ImageView) findViewById(R.id.imgview_suit60);

		// setupGestureView, which runs just below on an instance's first pass, removes this view
		// and adds its own, so the face image set afterwards goes into the view wired to the
		// double-tap detector.
		drawingView = new DrawingView(ActMnScr.this, null);
		suitFaceLayout.removeAllViews();
		suitFaceLayout.addView(drawingView);
		if (firstRun) {
			firstRun = false;
			setupGestureView();
		}
		// A face left in the static GlobyClass.faceBitmap, either by an earlier screen or by a
		// pick in the erase grid, is shown as soon as the screen opens.
		if (GlobyClass.faceBitmap != null) {
			BitmapDrawable drawable = new BitmapDrawable(this.getResources(),
					GlobyClass.faceBitmap);
			drawingView.setImage(getApplicationContext(), drawable);
		}

		// Starts the system picker for any image type under request code 100, which
		// onActivityResult answers; suitPicGalleryLayout starts the same request.
		bgImage0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setType("image/*");
				i.setAction(Intent.ACTION_PICK);
				startActivityForResult(
						Intent.createChooser(i, "Select Image From"), 100);
			}
		});
		// Each background tap decodes the drawable again at full resolution and sets it as the
		// background of suitViewLayout, replacing the previous one. The deprecated calls are used
		// as they are, and the BitmapDrawable is built without resources, so it is not scaled for
		// screen density.
		bgImage1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army1)));

			}
		});
		bgImage2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army2)));

			}
		});
		bgImage3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army3)));

			}
		});
		bgImage4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army4)));

			}
		});
		bgImage5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army5)));

			}
		});
		bgImage6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army6)));

			}
		});
		bgImage7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army7)));

			}
		});
		bgImage8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army8)));

			}
		});
		bgImage9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army9)));

			}
		});
		bgImage10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army10)));

			}
		});
		bgImage11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army11)));

			}
		});
		bgImage12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army12)));

			}
		});
		bgImage13.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				suitViewLayout
						.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
								.decodeResource(getResources(),
										R.drawable.suit_army13)));

			}
		});

		// Each suit tap loads drawable armydressN into middleSuitView through ImageLoader,
		// replacing the suit shown before.
		suitImage1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress1, middleSuitView);
			}
		});
		suitImage2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress2, middleSuitView);

			}
		});
		suitImage3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress3, middleSuitView);

			}
		});
		suitImage4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress4, middleSuitView);

			}
		});
		suitImage5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress5, middleSuitView);

			}
		});
		suitImage6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress6, middleSuitView);
			}
		});
		suitImage7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress7, middleSuitView);

			}
		});
		suitImage8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress8, middleSuitView);

			}
		});
		suitImage9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress9, middleSuitView);
			}
		});
		suitImage10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress10, middleSuitView);
			}
		});
		suitImage11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress11, middleSuitView);
			}
		});
		suitImage12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress12, middleSuitView);
			}
		});
		suitImage13.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress13, middleSuitView);
			}
		});
		suitImage14.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress14, middleSuitView);
			}
		});
		suitImage15.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress15, middleSuitView);
			}
		});
		suitImage16.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress16, middleSuitView);
			}
		});
		suitImage17.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress17, middleSuitView);
			}
		});
		suitImage18.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress18, middleSuitView);
			}
		});
		suitImage19.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress19, middleSuitView);
			}
		});
		suitImage20.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress20, middleSuitView);
			}
		});
		suitImage21.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress21, middleSuitView);
			}
		});
		suitImage22.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress22, middleSuitView);
			}
		});
		suitImage23.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress23, middleSuitView);
			}
		});
		suitImage24.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress24, middleSuitView);
			}
		});
		suitImage25.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress25, middleSuitView);
			}
		});
		suitImage26.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress26, middleSuitView);
			}
		});
		suitImage27.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress27, middleSuitView);
			}
		});
		suitImage28.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress28, middleSuitView);
			}
		});
		suitImage29.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress29, middleSuitView);
			}
		});
		suitImage30.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress30, middleSuitView);
			}
		});
		suitImage31.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress31, middleSuitView);
			}
		});
		suitImage32.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress32, middleSuitView);
			}
		});
		suitImage33.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress33, middleSuitView);
			}
		});
		suitImage34.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress34, middleSuitView);
			}
		});
		suitImage35.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress35, middleSuitView);
			}
		});
		suitImage36.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress36, middleSuitView);
			}
		});
		suitImage37.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress37, middleSuitView);
			}
		});
		suitImage38.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress38, middleSuitView);
			}
		});
		suitImage39.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress39, middleSuitView);
			}
		});
		suitImage40.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress40, middleSuitView);
			}
		});
		suitImage41.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress41, middleSuitView);
			}
		});
		suitImage42.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress42, middleSuitView);
			}
		});
		suitImage43.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress43, middleSuitView);
			}
		});
		suitImage44.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress44, middleSuitView);
			}
		});
		suitImage45.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress45, middleSuitView);
			}
		});
		suitImage46.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress46, middleSuitView);
			}
		});
		suitImage47.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress47, middleSuitView);
			}
		});
		suitImage48.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress48, middleSuitView);
			}
		});
		suitImage49.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress49, middleSuitView);
			}
		});
		suitImage50.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress50, middleSuitView);
			}
		});
		suitImage51.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress51, middleSuitView);
			}
		});
		suitImage52.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress52, middleSuitView);
			}
		});
		suitImage53.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress53, middleSuitView);
			}
		});
		suitImage54.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress54, middleSuitView);
			}
		});
		suitImage55.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress55, middleSuitView);
			}
		});
		suitImage56.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress56, middleSuitView);
			}
		});
		suitImage57.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress57, middleSuitView);
			}
		});
		suitImage58.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress58, middleSuitView);
			}
		});
		suitImage59.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress59, middleSuitView);
			}
		});
		suitImage60.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageLoader.setImageFromResource(ActMnScr.this,
						R.drawable.armydress60, middleSuitView);
			}
		});
		// Builds a new cancellable fullscreen dialog on every tap, listing the PNG files in
		// GlobyClass.erasedPhotosDir so one can be picked as the face.
		suitReviewLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				eraseDialog = new Dialog(ActMnScr.this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				eraseDialog.setContentView(R.layout.ersepic_act);
				eraseDialog.setCancelable(true);
				eraseDialog.setCanceledOnTouchOutside(true);
				// A fresh list on each tap, because addPngFiles only appends; reusing the old list
				// would show every file twice.
				picEntries = new ArrayList<StickerPair>();
				// The pattern gives each entry a label of abbreviated month, day, 12-hour time and
				// AM or PM marker, taken from the file's last-modified time.
				dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
				TextView tv = (TextView) eraseDialog.findViewById(R.id.txviscfeen);
				tv.setText("Erase Photos");
				// The trailing slash is added to the absolute path; the File constructor
				// normalises it away, so the same directory is listed.
				addPngFiles(new File(GlobyClass.erasedPhotosDir.getAbsolutePath() + "/"), dateFormat, picEntries);
				picGrid = (GridView) eraseDialog.findViewById(R.id.gridtextcretion);
				TextView emptyText = (TextView) eraseDialog
						.findViewById(R.id.viewtxtcreation);
				// The adapter is only created when there are entries, so picAdapter can stay null,
				// which onDestroy allows for.
				if (picEntries.size() > 0) {
					emptyText.setVisibility(View.GONE);
					picAdapter = new PicGridAdapter(getApplicationContext(),
							R.layout.itnpicretoingrid_act, picEntries);
					picGrid.setAdapter(picAdapter);
					picGrid.setOnItemClickListener(new SuitItemClickListener());
					// This puts the same list back into the adapter's public field, and the notify
					// call then refreshes the grid from it.
					picAdapter.entries = picEntries;
					picAdapter.notifyDataSetChanged();
				} else {
					picGrid.setVisibility(View.GONE);
					emptyText.setVisibility(View.VISIBLE);
				}
				eraseDialog.show();
				// Both thumbnail strips are hidden after the dialog shows, so the suit area is not
				// covered when the dialog closes.
				linerSuitLayout.setVisibility(View.GONE);
				linerLayout.setVisibility(View.GONE);
			}
		});
		suitPicGalleryLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setType("image/*");
				i.setAction(Intent.ACTION_PICK);
				startActivityForResult(
						Intent.createChooser(i, "Select Image From"), 100);
			}
		});
		// The two strips are toggled so that only one shows at a time: this button shows
		// linerLayout and hides linerSuitLayout, and picCategoryLayout does the opposite.
		backgroundLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linerSuitLayout.setVisibility(View.GONE);
				linerLayout.setVisibility(View.VISIBLE);
			}
		});
		picCategoryLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linerSuitLayout.setVisibility(View.VISIBLE);
				linerLayout.setVisibility(View.GONE);

			}
		});
		// Mirrors the current suit image left to right and hides both strips; two taps give back
		// the original orientation.
		flipLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast requires middleSuitView to hold a BitmapDrawable, as it does after a
				// suit has been set from a bitmap.
				Bitmap bmp = ((BitmapDrawable) middleSuitView.getDrawable())
						.getBitmap();
				// Mirror the suit horizontally
				Matrix m = new Matrix();
				// A scale of -1 on x and 1 on y flips the image across its vertical axis;
				// createBitmap applies this to the whole source and returns a new bitmap of the
				// same width and height, smoothing because filter is true.
				m.preScale(-1.0F, 1.0F);
				middleSuitView.setImageBitmap(Bitmap.createBitmap(bmp, 0, 0,
						bmp.getWidth(), bmp.getHeight(), m, true));
				linerSuitLayout.setVisibility(View.GONE);
				linerLayout.setVisibility(View.GONE);
			}
		});

		// Captures suitViewLayout as it looks now and passes it to ActTxtskr through a static
		// field rather than through the intent.
		saveLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bitmap matches the layout's current size in pixels at 4 bytes each; a 1080
				// by 1500 area, for example, takes about 6.5 MB.
				Bitmap myBitmap = Bitmap.createBitmap(
						suitViewLayout.getWidth(), suitViewLayout.getHeight(),
						Bitmap.Config.ARGB_8888);

				Canvas canvas = new Canvas(myBitmap);
				// draw renders the layout with its background and children, so the face layer and
				// the suit are both in the capture.
				suitViewLayout.draw(canvas);
				// Set before startActivity, so the static field already holds the capture when the
				// next screen reads it.
				GlobyClass.editedBitmap = myBitmap;
				Intent intent = new Intent(ActMnScr.this, ActTxtskr.class);
				startActivity(intent);

			}
		});
	}

	@Override
	public void onDestroy() {
		try {
			// picAdapter is only set once the erase dialog has been opened with at least one file;
			// any error from release is swallowed so super.onDestroy still runs.
			if (picAdapter != null)
				picAdapter.release();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * GridCallback requires this method; this screen takes no action when the grid's position
	 * changes.
	 */
	@Override
	public void onPositionChanged(int position) {

	}

	@Override
	public void onCountChanged(int count) {

	}

	@Override
	public void onItemChanged(Object item) {

	}

	/**
	 * Required by View.OnClickListener; every control has its own listener, so this method has
	 * nothing to handle.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Handles a tap in the erase grid: the tapped file becomes the face on the drawing layer and
	 * the shared face bitmap, and the dialog closes.
	 */
	public class SuitItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The gesture view is set up here only if this instance has not done it yet.
			if (firstRun) {
				firstRun = false;
				setupGestureView();
			}
			// The position indexes picEntries, the list the adapter was built from; second holds
			// the absolute path stored by addPngFiles.
			selectedPath = picEntries.get(position).second;
			// The file is decoded at full size into the shared static field, so a later onCreate
			// of this screen shows the same face.
			GlobyClass.faceBitmap = BitmapFactory.decodeFile(selectedPath);
			BitmapDrawable drawable = new BitmapDrawable(
					ActMnScr.this.getResources(), GlobyClass.faceBitmap);
			drawingView.setImage(getApplicationContext(), drawable);
			// cancel closes the dialog with the same effect as a touch outside it.
			eraseDialog.cancel();
		}
	}

	/**
	 * Adds the PNG files of dir to entries, newest first, each as its date label and its path.
	 */
	public static void addPngFiles(File dir, SimpleDateFormat dateFormat, ArrayList<StickerPair> entries) {
		// A directory that does not exist adds nothing and leaves entries unchanged.
		if (dir.exists()) {
			// Only names ending in .png, in any letter case, are listed; the filter sees names
			// alone, so a directory with such a name would pass too.
			File[] files = dir.listFiles(new PngFileFilter());
			// Sorted newest first before appending, so a file modified later than another comes
			// earlier in the grid.
			Arrays.sort(files, new FileDateComparator());
			// Each entry pairs the formatted date label (first) with the absolute path (second),
			// which SuitItemClickListener reads back.
			for (int i = 0; i < files.length; i++)
				entries.add(new StickerPair(dateFormat.format(new Date(
						files[i].lastModified())), files[i]
						.getAbsolutePath()));
		}
	}

	/**
	 * Raw Comparator over File objects, ordering by last-modified time in descending order.
	 */
	public static class FileDateComparator implements Comparator {

		// Newest files first
		@Override
		public int compare(Object obj1, Object obj2) {
			File file1 = (File) obj1, file2 = (File) obj2;
			long date1 = file1.lastModified(), date2 = file2.lastModified();
			// Comparing date2 to date1 reverses the natural order, and Long.compareTo avoids the
			// overflow a subtraction of two longs could cause; equal times return 0, and
			// Arrays.sort is stable, so such files keep the order listFiles returned.
			return Long.valueOf(date2).compareTo(Long.valueOf(date1));
		}
	}

	/**
	 * Accepts files by name suffix only, used by addPngFiles to select the saved images.
	 */
	public static class PngFileFilter implements FilenameFilter {

		@Override
		@SuppressLint("DefaultLocale")
		public boolean accept(File parent, String fileName) {
			// Lower-casing with the default locale makes the check case-insensitive, so both
			// photo.png and PHOTO.PNG match.
			return fileName.toLowerCase().endsWith(".png");
		}
	}
}
