/*
 * Shows one search result's image full screen and hands the user's choice back to the caller as an
 * activity result. init reads the image path, URL, text, id and token from the launching Intent,
 * finds the views and prepares an iSpeech SpeechSynthesis engine. setupDefaults decodes the local
 * file and falls back to loading the URL through the shared Volley ImageLoader. Icons open a
 * slide-up delete panel, speak the text, open an edit dialog, or share through ACTION_SEND. Every
 * exit finishes with result code 10, carrying extras only on delete, or with 11 for new search
 * text. onCreate must run init first, because setupDefaults and setupEvents use the fields it
 * fills.
 */
package com.evmeria.camfind.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.common.PrintLog;
import com.evmeria.camfind.R;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.customview.ButtonSelectable;
import com.evmeria.camfind.request.RequestManager;
import com.evmeria.camfind.util.ImageDecodeHelper;
import com.evmeria.camfind.util.LazyLoad;

import java.io.File;

import org.ispeech.SpeechSynthesis;
import org.ispeech.SpeechSynthesisEvent;
import org.ispeech.error.BusyException;
import org.ispeech.error.InvalidApiKeyException;
import org.ispeech.error.NoNetworkException;

public class FullImageActivity extends Activity {
	/**
	 * Log tag for the speech event messages.
	 */
	private String TAG = FullImageActivity.class.getSimpleName();
	private String searchImagePath;
	private String searchImageUrl;
	private String searchText;
	private String searchId;
	/**
	 * Appended to the share link in openEmail and returned to the caller on delete.
	 */
	private String searchImageToken;
	private ImageView ivClose;
	private ImageView ivSound;
	private ImageView ivWrite;
	private ImageView ivFullImage;
	private ImageView ivRss;
	private RelativeLayout slidingPanel;
	private AlertDialog alertDialog = null;
	private ButtonSelectable btnCancel;
	private ButtonSelectable btnDelete;
	private View dimView;
	private Animation animationUp;
	private Animation animationDown;
	private LazyLoad lazyLoad;
	/**
	 * Stays null if getInstance throws the API-key exception, so speakText checks it before use.
	 */
	private SpeechSynthesis synthesis;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullscreenimage);

		/**
		 * Initialize resources
		 */
		init();

		/**
		 * Default values
		 */
		setupDefaults();

		/**
		 * Setup listeners
		 */
		setupEvents();
	}

	/**
	 * Initialize resources
	 */
	private void init() {
		// A missing extra yields null. The TextUtils.isEmpty checks, the null checks in openEmail
		// and the dialog's text prefill all handle that case.
		searchImagePath = getIntent().getStringExtra(
				Constants.BUNDLE_IMAGE_PATH);
		searchImageUrl = getIntent().getStringExtra(Constants.BUNDLE_IMAGE_URL);
		searchText = getIntent().getStringExtra(Constants.BUNDLE_SEARCHTEXT);
		// Read from the position key and passed only to showSearchTextDialog.
		searchId = getIntent().getStringExtra(Constants.BUNDLE_POSITION);
		searchImageToken = getIntent().getStringExtra(Constants.BUNDLE_TOKEN);

		lazyLoad = new LazyLoad(FullImageActivity.this);
		ivFullImage = findViewById(R.id.ivFullImage);
		ivClose = findViewById(R.id.ivClose);
		ivSound = findViewById(R.id.ivSound);
		ivWrite = findViewById(R.id.ivWrite);
		ivRss = findViewById(R.id.ivRss);
		slidingPanel = findViewById(R.id.slidingPanel);
		btnCancel = findViewById(R.id.btnCancel);
		btnDelete = findViewById(R.id.btnDelete);
		dimView = findViewById(R.id.dimView);
		btnCancel = findViewById(R.id.btnCancel);

		animationUp = AnimationUtils.loadAnimation(FullImageActivity.this,
				R.anim.bottom_up);
		animationDown = AnimationUtils.loadAnimation(FullImageActivity.this,
				R.anim.bottom_down);

		// Runs at creation, so the sound icon can speak without setting up the engine first.
		prepareTTSEngine();
	}

	/**
	 * Default values
	 */
	private void setupDefaults() {
		getWindowManager().getDefaultDisplay();

		if (!TextUtils.isEmpty(searchImagePath)) {
			// Decodes the local file at reduced size; if the result is null, the image is loaded
			// from the URL instead.
			Bitmap bm = ImageDecodeHelper.decodeSampleBitmapFromFile(
					searchImagePath, 1024, 512);
			if(bm != null)
			{
				ivFullImage.setImageBitmap(bm);
			}
			else
			{
				loadUrlImage();
			}
		}
		else
		{
			loadUrlImage();
		}
	}
	
	private void loadUrlImage() {
		// With neither a usable file nor a URL, the image view keeps whatever the layout set.
		if (!TextUtils.isEmpty(searchImageUrl)) {
			// Volley's ImageLoader may call onResponse right away with isImmediate true and a null
			// bitmap while the request runs, then again with the image; the null check skips that
			// first call.
			RequestManager.getInstance(FullImageActivity.this).getImageLoader()
					.get(searchImageUrl, new ImageLoader.ImageListener() {

						@Override
						public void onResponse(ImageLoader.ImageContainer imageContainer,
								boolean isImmediate) {

							Bitmap bm = imageContainer.getBitmap();
							if (bm != null) {
								ivFullImage.setImageBitmap(bm);
							}
						}

						@Override
						public void onErrorResponse(VolleyError volleyError) {
							Log.e("ExpResultsAdapter", "shop image load error");
						}
					});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key goes through onBackPressed, so it returns result 10 and finishes.
			onBackPressed();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Code 10 with no data. The delete path uses the same code but attaches extras, so the two
		// differ only by the data Intent.
		setResult(10);
		finish();
	}

	/**
	 * Listeners
	 */
	private void setupEvents() {
		btnCancel.setOnClickListener(myClickListener);
		btnDelete.setOnClickListener(myClickListener);
		dimView.setOnClickListener(myClickListener);
		ivClose.setOnClickListener(myClickListener);
		ivSound.setOnClickListener(myClickListener);
		ivWrite.setOnClickListener(myClickListener);
		ivRss.setOnClickListener(myClickListener);

		// Releasing a touch anywhere on the image closes the screen with result 10.
		ivFullImage.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					setResult(10);
					finish();
				}
				// Returning true for ACTION_DOWN is what makes Android deliver the later ACTION_UP
				// to this listener.
				return true;
			}
		});
	}

	/**
	 * A field initializer runs when the activity object is constructed, before onCreate, so
	 * setupEvents finds this listener already set. It dispatches on the clicked view's id.
	 */
	View.OnClickListener myClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.ivClose) {
				// The close icon does not finish; it only reveals the delete confirmation panel.
				showDeleteDialog();
			}

			else if (v.getId() == R.id.ivSound) {
				speakText(searchText);
			}

			else if (v.getId() == R.id.ivWrite) {
				FullImageActivity.this.showSearchTextDialog(searchId,
						searchText);
			}

			else if (v.getId() == R.id.ivRss) {
				// Passes the local path, so the share attaches the image and adds the store and
				// share links only when a path exists.
				openEmail(searchText, searchImagePath, searchImageToken);
			}

			else if (v.getId() == R.id.btnCancel) {
				hideDeleteDialog();
			}

			else if (v.getId() == R.id.btnDelete) {
				hideDeleteDialog();

				Intent intent = new Intent();
				intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
				intent.putExtra(Constants.BUNDLE_IMAGE_PATH, searchImagePath);
				intent.putExtra(Constants.BUNDLE_IMAGE_URL, searchImageUrl);
				intent.putExtra(Constants.BUNDLE_TOKEN, searchImageToken);
				// All four values are returned so the caller can identify which item was deleted.
				setResult(10, intent);
				finish();
			}
		}
	};

	/**
	 * slide the view from below itself to the current position
	 */
	private void showDeleteDialog() {
		slidingPanel.startAnimation(animationUp);
		slidingPanel.setVisibility(View.VISIBLE);
		// The dim view covers the rest of the screen; tapping it goes through the shared listener
		// and hides the panel, like Cancel.
		dimView.setVisibility(View.VISIBLE);
	}

	/**
	 * Hide translate view
	 */
	private void hideDeleteDialog() {
		slidingPanel.startAnimation(animationDown);
		slidingPanel.setVisibility(View.GONE);
		dimView.setVisibility(View.GONE);
	}

	/**
	 * Create TTS Engine
	 */
	private void prepareTTSEngine() {
		try {
			// Throws InvalidApiKeyException when the configured key is rejected; the catch shows a
			// toast and leaves synthesis null.
			synthesis = SpeechSynthesis.getInstance(this);
			// The callbacks only log; playback results do not change any state.
			synthesis.setSpeechSynthesisEvent(new SpeechSynthesisEvent() {
				@Override
				public void onPlaySuccessful() {
					PrintLog.debug(
							TAG,
							"onPlaySuccessful");
				}

				@Override
				public void onPlayStopped() {
					PrintLog.debug(
							TAG, "onPlayStopped");
				}

				@Override
				public void onPlayFailed(Exception e) {
					PrintLog.debug(TAG,
							"onPlayFailed");
				}

				@Override
				public void onPlayStart() {
					PrintLog.debug(
							TAG, "onPlayStart");
				}

				@Override
				public void onPlayCanceled() {
					PrintLog.debug(TAG,
							"onPlayCanceled");
				}
			});
			// Plays through the music stream, so the media volume controls it.
			synthesis.setStreamType(AudioManager.STREAM_MUSIC);
		} catch (InvalidApiKeyException e) {
			PrintLog.error(TAG, "Invalid API key\n" + e.getStackTrace());
			Toast.makeText(getApplicationContext(),
					"ERROR: Invalid API key", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Method that call the iSpeech Asset to convert text to speech
	 */
	private void speakText(final String text) {
		// The engine is null when setup failed, and then the tap does nothing.
		if (synthesis == null) {
			return;
		}
		try {
			// If a previous speak is still running, BusyException is thrown and this text is not
			// spoken.
			synthesis.speak(text);
		} catch (BusyException e) {
			// Exception might occur if currently a speak task is in progress or
			// you have not stopped it.
			PrintLog.error(TAG, "SDK is busy");
		} catch (NoNetworkException e) {
			PrintLog.error(TAG,
					"Network is not available\n" + e);
		}
	}

	/**
	 * Edit Text Message View
	 */
	private void showSearchTextDialog(String id, String searchText) {
		// A new dialog is built on each tap; alertDialog holds only the latest one.
		AlertDialog.Builder builder = new AlertDialog.Builder(FullImageActivity.this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.alert_with_text, null);
		final EditText txtSearch = view
				.findViewById(R.id.txtSearch);

		if (searchText != null) {
			txtSearch.setText(searchText);
			// Puts the cursor after the prefilled text so the user can keep typing.
			txtSearch.setSelection(searchText.length());
		}

		builder.setView(view);
		// The empty handler is enough, because an AlertDialog button dismisses the dialog by
		// default.
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.setPositiveButton("Search", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Trimmed first, so input of only spaces, e.g. "  ", becomes "" and the dialog
				// closes without finishing the activity.
				String result = txtSearch.getText().toString().trim();
				if (result.length() > 0) {
					Intent intent = new Intent();
					intent.putExtra(Constants.BUNDLE_SEARCHTEXT, result);
					intent.putExtra(Constants.BUNDLE_IMAGE_URL, searchImageUrl);
					intent.putExtra(Constants.BUNDLE_IMAGE_PATH, searchImagePath);
					// Code 11 carries the new text with the image URL and path, but not the id or
					// token.
					setResult(11, intent);
					finish();
				}
			}
		});

		// create alert dialog
		alertDialog = builder.create();
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				// Asked for in onShow, once the EditText is attached to a visible window; the IME
				// may ignore SHOW_IMPLICIT.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(txtSearch, InputMethodManager.SHOW_IMPLICIT);
			}
		});

		// show it
		alertDialog.show();
	}

	/**
	 * Open email view
	 */
	private void openEmail(final String text, final String filePath,
			final String searchImageToken) {
		SpannableStringBuilder spannedText = new SpannableStringBuilder();
		// A non-empty path selects the long message with the store and share links. Otherwise only
		// the short sentence is built.
		if (filePath != null && !filePath.equalsIgnoreCase("")) {
			spannedText.append("I discovered this was a'"
					+ text
					+ "'with CamFind. \n\n Download on PlayStore: \nhttps://market.android.com/details?id="
					+ getPackageName() + "\n\n" + Constants.SHARE_IMAGE_URL
					+ searchImageToken);
		} else {
			spannedText.append("I discovered this was a'" + text
					+ "'with CamFind.");
		}

		final Intent Email = new Intent(Intent.ACTION_SEND);
		// The image MIME type is set even when no stream is attached, which limits which apps the
		// chooser offers.
		Email.setType("image/*");

		if (filePath != null && !filePath.equalsIgnoreCase("")) {
			// Attaches the local file as a file URI.
			Email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
		}

		// Passed as a CharSequence extra.
		Email.putExtra(Intent.EXTRA_TEXT, spannedText);
		// Shows a chooser on every share instead of using a default app.
		startActivity(Intent.createChooser(Email, "compatible apps:"));
	}
}
