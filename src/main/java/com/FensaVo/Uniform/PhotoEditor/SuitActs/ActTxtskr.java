/*
 * Lets the user lay text and stickers over the edited photo from GlobyClass.editedBitmap, then
 * save the result as one picture. onCreate connects the tool layouts and bottom buttons to
 * onClick, builds a row of tinted sticker buttons from StickerIdCounter, and starts loading an
 * interstitial ad. onClick either builds a full-screen text dialog, whose controls are handed to
 * listener objects that receive this activity, or opens a sticker grid dialog for one of the
 * StickerResIds arrays. The GridCallback methods apply colours and fonts to the dialog's
 * Adtr_Edtxt, so they depend on that dialog having been built. Saving hides sticker handles and
 * draws photoLayer into a bitmap, and SaveImageTask trims it, writes it as a PNG and opens
 * ActShrpic.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.FensaVo.Uniform.PhotoEditor.GlobyClass;
import com.FensaVo.Uniform.PhotoEditor.R;
import com.FensaVo.Uniform.PhotoEditor.Suitadpter.Adtr_Edtxt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import editor.ui.TxtskrAdLoadCallback;
import editor.ui.TxtskrAlignClickListener;
import editor.ui.TxtskrFontTabListener;
import editor.ui.TxtskrKeyListener;
import editor.ui.TxtskrKeyboardClickListener;
import editor.ui.TxtskrPhotoFitListener;
import editor.ui.TxtskrSaveClickListener;
import editor.ui.TxtskrSeekBarListener;
import editor.ui.TxtskrStickerTabListener;
import editor.ui.TxtskrTabClickListener;

import textgrid.ColorListener;
import textgrid.GridCallback;
import textgrid.ItemListener;
import textgrid.StyleListener;

import sticker.StickerAdapter;
import sticker.StickerClickListener;
import sticker.StickerIdCounter;
import sticker.StickerListener;
import sticker.StickerResIds;
import sticker.StickerView;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class ActTxtskr extends Activity implements GridCallback, View.OnClickListener, StickerListener {

	public ImageView eyesButton;

	public LinearLayout glassesLayout;

	public GridView textOptionGrid;

	/**
	 * The text field inside the text dialog, reassigned each time that dialog is built and null
	 * before the first build, so the colour and font callbacks depend on it.
	 */
	public Adtr_Edtxt editText;

	public View bottomPanel;

	public ImageView galleryButton;

	/**
	 * Only written in this class, by setActiveTool.
	 */
	public String activeTool;

	public GridView textStyleGrid;

	/**
	 * Paths relative to the app's assets, in the form onFontSelected loads through
	 * font.toString(); a path missing from assets makes createFromAsset throw.
	 */
	public String[] fontPaths = {"fonts/fontstyle01.ttf", "fonts/fontstyle02.otf", "fonts/fontstyle05.ttf",
			"fonts/fontstyle06.otf", "fonts/fontstyle07.TTF", "fonts/fontstyle09.ttf", "fonts/fontstyle11.otf",
			"fonts/fontstyle12.ttf", "fonts/fontstyle13.ttf", "fonts/fontstyle14.otf", "fonts/fontstyle16.ttf",
			"fonts/fontstyle17.ttf", "fonts/fontstyle18.otf", "fonts/fontstyle19.ttf", "fonts/fontstyle22.ttf",
			"fonts/fontstyle23.ttf", "fonts/fontstyle24.ttf", "fonts/fontstyle25.otf", "fonts/fontstyle26.ttf",
			"fonts/fontstyle27.ttf", "fonts/fontstyle29.otf", "fonts/fontstyle30.otf", "fonts/fontstyle33.otf",
			"fonts/fontstyle34.otf", "fonts/fontstyle35.ttf", "fonts/fontstyle36.ttf", "fonts/fontstyle37.ttf",
			"fonts/fontstyle38.ttf", "fonts/fontstyle39.ttf"};

	public LinearLayout earTattooLayout;

	public ImageView textButton;

	/**
	 * Shown after a successful save only when not null; onCreate passes this activity to the load
	 * callback but does not assign this field itself.
	 */
	public InterstitialAd interstitialAd;

	public LinearLayout saveLayout;

	public ItemListener itemListener;

	/**
	 * The photo container that captureLayout draws, so whatever is drawn inside it ends up in the
	 * saved picture.
	 */
	public RelativeLayout photoLayer;

	public ColorListener colorListener;

	public LinearLayout capTattooLayout;

	public GridView textGrid;

	public ImageView tattooButton;

	public ImageView braceButton;

	public StyleListener styleListener;

	public StickerAdapter stickerAdapter;
	public LinearLayout textLayout, textToolLayout, hairTattooLayout,
			mustacheLayout;
	/**
	 * backgroundColor follows the colour last applied to editText's background, Color.TRANSPARENT
	 * for the clear choice; mode starts at 1.
	 */
	public int backgroundColor, mode = 1;
	public Boolean enabled = true;
	public Dialog keyboardDialog;
	public ImageView keyboardButton, fontButton;
	public ImageView textColorButton;
	public ImageView alignColorButton;
	public ImageView textBgColorButton;
	public SeekBar alphaSeekBar;
	/**
	 * Static so the static hideStickerControls can reach it; assigned in onCreate, so that method
	 * needs an activity to have been created first, and it refers to the view of the most recently
	 * created one.
	 */
	public static RelativeLayout stickerLayer;
	public GridView stickerGrid;
	public Dialog stickerDialog;
	public ImageView doneButton, selectedImage;
	public StickerView stickerItem;

	@Override
	public void onBackgroundColorSelected(int color) {
		// Every background choice resets alpha to 255, before the choice, so that "none" stays clear.
		// alphaSeekBar is assigned only when the text dialog opens, so this callback needs that
		// dialog to have been shown.
		alphaSeekBar.setProgress(255);
		// This exact color does not become the background. It opens a colour picker, and the
		// background is set only in that dialog's onOk callback.
		if (Color.parseColor("#f2f1f0") == color) {
			// The picker opens at red, and its third argument turns on its alpha slider.
			new AmbilWarnaDialog(ActTxtskr.this, Color.RED, true,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						// The picked colour replaces backgroundColor only on OK; cancelling leaves
						// both the field and the view as they were.
						backgroundColor = color;
						editText.setBackgroundColor(color);
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}
				}
			).show();
		} else if (Color.parseColor("#123123") == color) {
			// A transparent colour clears the background.
			backgroundColor = Color.TRANSPARENT;
			editText.setBackgroundColor(Color.TRANSPARENT);
		} else {
			backgroundColor = color;
			editText.setBackgroundColor(color);
		}
	}

	@Override
	public void onTextColorSelected(int color) {
		// Here the #123123 value opens the picker, while in the background callback the same value
		// clears the background; any other colour is applied as it is.
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(ActTxtskr.this, Color.RED, true,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						editText.setTextColor(color);
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}
				}
			).show();

		} else {
			editText.setTextColor(color);
		}
	}

	@Override
	public void onFontSelected(Object font) {
		// createFromAsset throws when the asset is missing, and editText must already exist, so
		// the text dialog has to have been opened first.
		Typeface typeface = Typeface.createFromAsset(getAssets(),
			font.toString());
		editText.setTypeface(typeface);
	}

	/**
	 * Draws photoLayer and its child views into a new ARGB_8888 bitmap at the layer's current
	 * size; Bitmap.createBitmap throws when either size is zero, as it is before the first layout.
	 */
	public final Bitmap captureLayout() {

		Bitmap bmp = Bitmap.createBitmap(photoLayer.getWidth(),
			photoLayer.getHeight(), Bitmap.Config.ARGB_8888);

		final Canvas canvas = new Canvas(bmp);
		photoLayer.draw(canvas);
		return bmp;
	}

	public static void hideStickerControls() {
		// Walks only the direct children of stickerLayer and hides all five handles of each
		// StickerView; other child types are skipped.
		for (int i = 0; i < stickerLayer.getChildCount(); i++) {

			if (stickerLayer.getChildAt(i) instanceof StickerView) {

				StickerView stickerView = (StickerView) stickerLayer.getChildAt(i);

				stickerView.flipHandle.setVisibility(View.INVISIBLE);
				stickerView.rotateHandle.setVisibility(View.INVISIBLE);
				stickerView.resizeHandle.setVisibility(View.INVISIBLE);
				stickerView.topHandle.setVisibility(View.INVISIBLE);
				stickerView.deleteHandle.setVisibility(View.INVISIBLE);

			}

		}
	}

	public static void hideKeyboard(Context context, View view) {
		// The view's window token is used, so the view must be attached to a window for the
		// keyboard to close.
		InputMethodManager imm = (InputMethodManager) context
			.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id. Every branch hides the sticker handles, every
		// branch except save also hides bottomPanel, and an unknown id does nothing.
		if (v.getId() == R.id.suadlterv) {
			hideStickerControls();
			bottomPanel.setVisibility(View.GONE);
			// A new full-screen dialog is built on each open, and the fields below are reassigned
			// to its views.
			keyboardDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			keyboardDialog.setContentView(R.layout.txtedt_act);
			keyboardDialog.setCancelable(false);
			keyboardDialog.setCanceledOnTouchOutside(true);

			// Limit the text panel to half the screen height
			RelativeLayout mainLayout = (RelativeLayout) keyboardDialog
				.findViewById(R.id.relviews);
			ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
			// Example: a screenHeight of 1920 gives 960. The params object is changed in place
			// before show(), so the first layout of the dialog uses the new height.
			params.height = (GlobyClass.screenHeight / 2);

			keyboardButton = (ImageView) keyboardDialog
				.findViewById(R.id.kyboarview);
			fontButton = (ImageView) keyboardDialog
				.findViewById(R.id.imgfonview);
			textColorButton = (ImageView) keyboardDialog
				.findViewById(R.id.imtextcolor);
			textBgColorButton = (ImageView) keyboardDialog
				.findViewById(R.id.imtextbgcolor);

			alignColorButton = (ImageView) keyboardDialog
				.findViewById(R.id.imalgicolro);
			doneButton = (ImageView) keyboardDialog
				.findViewById(R.id.imgdoneview);

			editText = (Adtr_Edtxt) keyboardDialog
				.findViewById(R.id.mneditextview);
			// Focus goes to the text field before the keyboard is forced open below, so typed
			// input lands in editText.
			editText.requestFocus();

			textStyleGrid = (GridView) keyboardDialog
				.findViewById(R.id.gtitextview);
			textGrid = (GridView) keyboardDialog.findViewById(R.id.grditexts);
			textOptionGrid = (GridView) keyboardDialog
				.findViewById(R.id.gritxtview);
			textLayout = (LinearLayout) keyboardDialog
				.findViewById(R.id.texvilinter);
			alphaSeekBar = (SeekBar) keyboardDialog
				.findViewById(R.id.sekbartextview);
			editText.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
			// Each control's listener is its own class built with this activity, so it acts on the
			// fields assigned just above; those fields must be set before any of these listeners
			// can fire.
			alphaSeekBar.setOnSeekBarChangeListener(new TxtskrSeekBarListener(ActTxtskr.this));

			doneButton.setOnClickListener(new TxtskrSaveClickListener(ActTxtskr.this));
			textBgColorButton.setOnClickListener(new TxtskrStickerTabListener(ActTxtskr.this));
			alignColorButton.setOnClickListener(new TxtskrAlignClickListener(ActTxtskr.this));
			textColorButton.setOnClickListener(new TxtskrTabClickListener(ActTxtskr.this));
			fontButton.setOnClickListener(new TxtskrFontTabListener(ActTxtskr.this));
			keyboardButton.setOnClickListener(new TxtskrKeyboardClickListener(ActTxtskr.this));

			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);

			keyboardDialog.setOnKeyListener(new TxtskrKeyListener(ActTxtskr.this));

			keyboardDialog.show();

		} else if (v.getId() == R.id.subeartattoo) {
			bottomPanel.setVisibility(View.GONE);
			hideStickerControls();
			// Each sticker category opens the same grid dialog with its own resource array from
			// StickerResIds, and type 1 selects the adapter setup.
			showStickerDialog(1, StickerResIds.frameIds);
		} else if (v.getId() == R.id.capttoplinyerv) {
			bottomPanel.setVisibility(View.GONE);
			hideStickerControls();
			showStickerDialog(1, StickerResIds.borderIds);
		} else if (v.getId() == R.id.haritatolineryview) {

			bottomPanel.setVisibility(View.GONE);
			hideStickerControls();
			showStickerDialog(1, StickerResIds.cropIds);

		} else if (v.getId() == R.id.mustattoolinyreview) {

			bottomPanel.setVisibility(View.GONE);
			hideStickerControls();
			showStickerDialog(1, StickerResIds.emptyIds);

		} else if (v.getId() == R.id.galsstattolineryview) {

			bottomPanel.setVisibility(View.GONE);
			hideStickerControls();
			showStickerDialog(1, StickerResIds.stripIds);

		} else if (v.getId() == R.id.imtatovew) {

			// These five bottom buttons only hide the panel and the handles; they open nothing.
			bottomPanel.setVisibility(View.GONE);
			hideStickerControls();

		} else if (v.getId() == R.id.imbrace) {

			bottomPanel.setVisibility(View.GONE);
			hideStickerControls();

		} else if (v.getId() == R.id.imeyes) {

			bottomPanel.setVisibility(View.GONE);
			hideStickerControls();

		} else if (v.getId() == R.id.imtexth) {

			bottomPanel.setVisibility(View.GONE);
			hideStickerControls();

		} else if (v.getId() == R.id.suigallerys) {

			bottomPanel.setVisibility(View.GONE);
			hideStickerControls();

		} else if (v.getId() == R.id.suisavetops) {

			// Handles are hidden first so they are not drawn into the saved picture.
			hideStickerControls();

			try {

				if (captureLayout() != null) {

					Bitmap resultBmp = captureLayout();
					// The task keeps the bitmap, and execute() has to be called on the UI thread,
					// as it is here inside a click handler.
					SaveImageTask mSaveImageTask = new SaveImageTask(this,
						resultBmp);
					mSaveImageTask.execute();

				} else {

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(ActTxtskr.this,
								"Please Add photo and create collage !!!",
								Toast.LENGTH_LONG).show();
						}
					});

				}

			} catch (Exception e) {
				// Capture errors are ignored
			}

		}
	}

	/**
	 * Saves one captured bitmap in the background. onPreExecute shows a progress dialog,
	 * doInBackground crops the bitmap, records the file name in GlobyClass and writes the PNG, and
	 * onPostExecute reports the result. The saved flag carries the result from the worker thread
	 * to onPostExecute.
	 */
	public class SaveImageTask extends AsyncTask<Void, Void, Void> {
		public Context context;
		public Bitmap bitmap;
		/**
		 * Read in the constructor from the uncropped bitmap; zero in either one skips the save.
		 */
		public int height, width;
		public ProgressDialog progressDialog;
		public boolean saved;

		public SaveImageTask(Context context, Bitmap bitmap) {
			this.context = context;
			this.width = bitmap.getWidth();
			this.height = bitmap.getHeight();
			this.bitmap = bitmap;
		}

		@Override
		public void onPreExecute() {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Save picture...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		public void onPostExecute(Void result) {
			// The progress dialog is closed first, whatever the outcome.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (saved) {
				// Sets imageSource and imagePath before starting ActShrpic, so both are ready
				// when the next screen starts.
				ActTxtskr.this.runOnUiThread(new SaveSuccessToast(this));
			
				GlobyClass.imageSource = 2;

				// Must match the path saveImageInFolder writes: the same folder, the /saved/
				// directory, savedFileName and .png.
				GlobyClass.imagePath = GlobyClass.appFolder.getAbsolutePath()
					+ "/saved/" + GlobyClass.savedFileName + ".png";


				Intent intent1 = new Intent(context, ActShrpic.class);
				context.startActivity(intent1);

				// A failure while showing the ad is only logged, so it cannot interrupt the flow
				// after ActShrpic has been started.
				try {
					if (interstitialAd != null)
						interstitialAd.show(ActTxtskr.this);
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			} else {
				ActTxtskr.this.runOnUiThread(new SavingFailedToast(this));
			}
			super.onPostExecute(result);
		}

		@Override
		public Void doInBackground(Void... params) {
			// Returning here leaves saved false, so onPostExecute shows the failure toast.
			if (width == 0 || height == 0) {
				return null;
			}
			bitmap = crop(bitmap);

			// The name is the app's string, an underscore and the current time in milliseconds, so
			// each save gets its own name; it is written here on the worker thread and read later
			// in onPostExecute.
			GlobyClass.savedFileName = new StringBuilder()
				.append(context.getString(R.string.filsvdname)).append("_")
				.append(Calendar.getInstance().getTimeInMillis()).toString();

			saved = saveImageInFolder(ActTxtskr.this, bitmap);

			return null;
		}

		/**
		 * Returns true only when every step succeeds; any IOException, including one from
		 * createNewFile or write, returns false. If the folder cannot be created, the failure
		 * shows up as an exception at createNewFile.
		 */
		private boolean saveImageInFolder(Context context, Bitmap bitmap) {
			File file;
			String dirPath = GlobyClass.appFolder.getAbsolutePath() + "/saved/";
			FileOutputStream mFileOutputStream = null;
			try {
				File f = new File(dirPath);

				if (!f.exists()) {

					f.mkdirs();

				}
				// The PNG is encoded into memory in full and then written to the file in one call.
				ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
				Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				file = new File(dirPath, GlobyClass.savedFileName + ".png");
				// The media-scan intent carries a file URI for the target file.
				Uri contentUri = Uri.fromFile(file);
				mediaScanIntent.setData(contentUri);
				file.createNewFile();
				mFileOutputStream = new FileOutputStream(file, true);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, mByteArrayOutputStream);
				mFileOutputStream.write(mByteArrayOutputStream.toByteArray());
				mFileOutputStream.close();
				// The scan is asked for once the file holds the picture.
				context.sendBroadcast(mediaScanIntent);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			} finally {
				// A failed write still releases the file; a second close does nothing.
				try {
					if (mFileOutputStream != null) mFileOutputStream.close();
				} catch (IOException e) {
				}
			}
			return true;
		}

		// Trims the transparent border around the drawn content
		private Bitmap crop(Bitmap image) {

			int contentY = 0;
			int contentX = 0;
			int contentHeight = 0;
			int contentWidth = 0;
			// Minimums start at the full size and maximums at zero, so the first non-transparent
			// pixel sets all four bounds.
			contentX = image.getWidth();
			contentY = image.getHeight();
			// Every pixel is read with getPixel, so the time grows with width times height.
			for (int x = 0; x < image.getWidth(); ++x) {
				for (int y = 0; y < image.getHeight(); ++y) {
					// Only a pixel exactly equal to Color.TRANSPARENT counts as empty; a pixel
					// with zero alpha but other colour bits set is kept as content.
					if (image.getPixel(x, y) != Color.TRANSPARENT) {
						if (contentY > y) {
							contentY = y;
						}
						if (contentHeight < y) {
							contentHeight = y;
						}
						if (contentX > x) {
							contentX = x;
						}
						if (contentWidth < x) {
							contentWidth = x;
						}
					}
				}
			}
			// Opaque pixels spanning x 10..49 and y 20..79 give x=10, y=20, width 40 and height
			// 60.
			contentHeight = contentHeight - contentY + 1;
			contentWidth = contentWidth - contentX + 1;
			// A fully transparent image gives no positive size and is returned uncropped.
			if (contentWidth > 0 && contentHeight > 0) {
				// Returns a new bitmap of the bounded region, leaving the input bitmap untouched.
				Bitmap mBitmap = Bitmap.createBitmap(image, contentX, contentY,
					contentWidth, contentHeight);
				return mBitmap;
			}

			return image;
		}

	}

	/**
	 * Records the tool name and the ImageView with viewId from the activity's own layout, then
	 * shows or hides bottomPanel; findViewById returns null for an id outside that layout.
	 */
	public void setActiveTool(int viewId, boolean enableTextNavigation,
							  String activeTool) {
		this.activeTool = activeTool;
		this.selectedImage = (ImageView) findViewById(viewId);
		if (enableTextNavigation) {
			bottomPanel.setVisibility(View.VISIBLE);
		} else {
			bottomPanel.setVisibility(View.GONE);
		}
	}

	@SuppressLint({"NewApi", "InlinedApi"})
	public final void showStickerDialog(int type, int[] items) {
		stickerDialog = new Dialog(this,
			android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.dgvetattoo_act);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridsticktatto);

		if (type == 1) {
			stickerAdapter = new StickerAdapter(this,
				R.layout.stiedit_act, items, this, "imagestrfile");
		} else if (type == 0) {
			stickerAdapter = new StickerAdapter(this,
				R.layout.stiedit_act, items, this, "imagestrfile");
		}

		stickerGrid.setAdapter(stickerAdapter);

		stickerDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features are requested before super.onCreate and setContentView, because
		// requestWindowFeature must come before the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.txtstiker_act);

		// Ad initialisation and the interstitial load both run asynchronously, and the empty
		// completion listener means nothing waits for them.
		MobileAds.initialize(this,
			new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = new AdRequest(adRequestBuilder);

		InterstitialAd.load(this, getResources().getString(R.string.interstialads), adRequest,
			new TxtskrAdLoadCallback(ActTxtskr.this));

		bottomPanel = findViewById(R.id.incloincludes);

		photoLayer = (RelativeLayout) findViewById(R.id.imgviewsuits);
		// The edited bitmap becomes the layer's background, so captureLayout draws it as part of
		// the saved picture.
		photoLayer.setBackgroundDrawable(new BitmapDrawable(GlobyClass.editedBitmap));
		((View) photoLayer.getParent()).addOnLayoutChangeListener(new TxtskrPhotoFitListener(this));

		// Must be assigned before hideStickerControls runs from any click.
		stickerLayer = (RelativeLayout) findViewById(R.id.tviewnms);

		LinearLayout myLayer = (LinearLayout) findViewById(R.id.linviewlocal);
		// getDimension returns pixels and the cast truncates, so 48.7 becomes 48.
		int txSize = (int) getResources().getDimension(R.dimen.txbtnsixe);

		if (myLayer != null) {
			myLayer.removeAllViewsInLayout();
		}
		// One button per entry in StickerIdCounter.resIds; colors is read with the same index, so
		// it needs at least as many entries, each one a string Color.parseColor accepts.
		for (int i = 0; i < StickerIdCounter.resIds.length; i++) {
			LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(txSize, txSize);
			par.setMargins(5, 5, 5, 5);
			ImageView im = new ImageView(this);
			im.setLayoutParams(par);
			im.setImageResource(StickerIdCounter.resIds[i]);
			im.setId(StickerIdCounter.resIds[i]);
			im.setColorFilter(Color.parseColor(StickerIdCounter.colors[i]),
				PorterDuff.Mode.MULTIPLY);
			im.setOnClickListener(new StickerClickListener(ActTxtskr.this, im));
			myLayer.addView(im);
		}

		// A tap that reaches the sticker layer itself hides the handles of every sticker and the
		// bottom panel.
		stickerLayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActTxtskr.hideStickerControls();
				bottomPanel.setVisibility(View.GONE);
			}
		});

		// text related
		textToolLayout = (LinearLayout) findViewById(R.id.suadlterv);

		// stickers related

		earTattooLayout = (LinearLayout) findViewById(R.id.subeartattoo);
		capTattooLayout = (LinearLayout) findViewById(R.id.capttoplinyerv);
		hairTattooLayout = (LinearLayout) findViewById(R.id.haritatolineryview);
		mustacheLayout = (LinearLayout) findViewById(R.id.mustattoolinyreview);
		glassesLayout = (LinearLayout) findViewById(R.id.galsstattolineryview);

		// bottom buttons related
		tattooButton = (ImageView) findViewById(R.id.imtatovew);
		braceButton = (ImageView) findViewById(R.id.imbrace);
		eyesButton = (ImageView) findViewById(R.id.imeyes);
		textButton = (ImageView) findViewById(R.id.imtexth);
		galleryButton = (ImageView) findViewById(R.id.suigallerys);
		saveLayout = (LinearLayout) findViewById(R.id.suisavetops);

		// All of these views go to onClick, which tells them apart by id.
		textToolLayout.setOnClickListener(this);
		hairTattooLayout.setOnClickListener(this);
		mustacheLayout.setOnClickListener(this);
		glassesLayout.setOnClickListener(this);
		earTattooLayout.setOnClickListener(this);
		capTattooLayout.setOnClickListener(this);
		tattooButton.setOnClickListener(this);
		braceButton.setOnClickListener(this);
		eyesButton.setOnClickListener(this);
		textButton.setOnClickListener(this);

		galleryButton.setOnClickListener(this);
		saveLayout.setOnClickListener(this);

	}

}
