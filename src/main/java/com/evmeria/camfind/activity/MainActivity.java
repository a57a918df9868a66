/*
 * Hosts the app's tabbed screens, keeping one fragment stack per tab tag in mStacks, and starts
 * image recognition for a picture picked from the gallery. A tab change goes through
 * tabChangeListener to setTabByTag, which creates or reuses that tab's fragment and passes it to
 * pushFragments; pushFragments shows the new fragment, hides or removes the outgoing one, and then
 * rebuilds the action bar title and buttons from the new stack. The current tab tag is saved to
 * SharedPreferences and to the instance state, and onResumeFragments selects it again. A gallery
 * result is decoded on a worker thread by StartRecognitionFromUri, stored through
 * InitRecognitionFromBitmap and handed to RecognitionActivity with request code 1. The activity
 * also mutes the music stream on pause and unmutes it on resume, animates a side menu and runs the
 * favorites delete panel.
 */
package com.evmeria.camfind.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.common.DateConversion;
import com.common.MathUtils;
import com.common.PrintLog;
import com.cuebiq.cuebiqsdk.CuebiqSDK;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.evmeria.camfind.R;
import com.evmeria.camfind.camera.CameraActivity;
import com.evmeria.camfind.camera.CameraFragment;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.contracts.ImageRecordsContract;
import com.evmeria.camfind.customview.ButtonSelectable;
import com.evmeria.camfind.customview.MenuView;
import com.evmeria.camfind.customview.StateDrawable;
import com.evmeria.camfind.fragments.FavoritesFragment;
import com.evmeria.camfind.fragments.HistoryFragment;
import com.evmeria.camfind.fragments.NavFragmentInterface;
import com.evmeria.camfind.fragments.SettingsFragment;
import com.evmeria.camfind.fragments.SettingsLanguageFragment;
import com.evmeria.camfind.fragments.StreamFragment;
import com.evmeria.camfind.manager.CamFindApplication;
import com.evmeria.camfind.manager.ImageDataHolder;
import com.evmeria.camfind.persistence.SharedPersistence;
import com.evmeria.camfind.ui.SplashActivity;
import com.evmeria.camfind.util.Blur;
import com.evmeria.camfind.util.ImageDecodeHelper;
import com.evmeria.camfind.util.network.EngineData;
import com.evmeria.camfind.util.network.TLSUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Stack;

/**
 * Registers itself with the EngineData network status observable in onCreate and unregisters in
 * onDestroy, so the two calls must stay paired.
 */
public class MainActivity extends BaseServiceBinderActivity implements Observer {
	private final String TAG_LOG = this.getClass().getSimpleName();

	private TabHost mTabHost;
	/**
	 * Maps each tab tag to its own back stack; the top element is the fragment shown for that tab.
	 * initControls fills it through the createTab methods, and "tab_barcode" has a stack but no
	 * tab.
	 */
	private HashMap<String, Stack<Fragment>> mStacks;
	/**
	 * The same key is used for the saved Bundle entry and for the SharedPreferences entry.
	 */
	private static final String STATE_CURRENT_TAB = "mainActivityTab";
	/**
	 * Tag of the tab whose stack is current. setDefaults reads it from preferences,
	 * onRestoreInstanceState may replace it, and pushFragments updates it only after it has used
	 * the old value to find the outgoing fragment.
	 */
	private String mCurrentTabId;

	private SlidingPaneLayout slidingPaneLayout = null;
    private RelativeLayout rltBackFrame = null, rltRightFrame = null;
    /**
     * Set from the launching intent and consumed once in onResumeFragments, which then forces the
     * capture tab.
     */
    private boolean isFromScratch = false;

	private ImageView ivActionBarLogo = null;
	private TextView ivActionBarTitle = null;

	/**
	 * Request code for the gallery chooser opened from the right action bar frame;
	 * onActivityResult matches it to start recognition.
	 */
	public static final int RESULT_LOAD_IMAGE = 1110;
	/**
	 * Every tab selection is routed to setTabByTag; onActivityResult also calls this listener
	 * directly when the requested tab is already selected.
	 */
	private final TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener() {
		@Override
		public void onTabChanged(String tabId) {
			MainActivity.this.setTabByTag(tabId);
		}
	};
	private RelativeLayout mActionbarLeftFrame;
	private RelativeLayout mActionbarRightFrame;
	private TextView mActionbarTitle;
	private ImageView mActionbarLogo;
	private TabWidget mTabWidget;

	/**
	 * Inserts a row holding only search_date through the content resolver, then queries the
	 * returned URI to read back its _id. For example, an insert that returns a URI ending in 42
	 * gives a cursor whose _id is 42, and 42 is returned.
	 */
	public static long InitImageRecord(Context context, String searchDateTime) {
		ContentValues values = new ContentValues();

		values.put("search_date", searchDateTime);
		Uri uriNewImageRecord = context.getContentResolver().insert(ImageRecordsContract.ImageRecords.CONTENT_URI, values);

		Cursor cursor = context.getContentResolver().query(uriNewImageRecord, null, null, null, null);
		// moveToFirst is false when the query returns no row; the cursor is closed and -1 is
		// returned.
		if (cursor.moveToFirst()) {
			long imageId = cursor.getLong(cursor.getColumnIndex("_id"));
			cursor.close();
			return imageId;
		}
		cursor.close();
		return -1;
	}

	/**
	 * toByteArray never returns null. A null bitmap gives an empty array, which is not stored
	 * under "lastImageTaken" and creates no record.
	 */
	public static long InitRecognitionFromBitmap(long imageId, Activity activity, Bitmap bitmap) {
		// The imageId argument is returned unchanged when no bytes are produced;
		// StartRecognitionFromUri passes -1, so a failed compression reports -1.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		if (bitmap != null) {
			// The full bitmap is compressed in memory as a JPEG at quality 100.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		}

		byte[] byteArray = stream.toByteArray();

		if (byteArray.length > 0) {
			// The bytes are placed in the ImageDataHolder singleton before the database record is
			// created, and the record's id is returned in place of the argument.
			ImageDataHolder.getInstance().saveData("lastImageTaken", byteArray);
			String searchDateTime = DateConversion.getCurrentDateTime();
			imageId = InitImageRecord(activity, searchDateTime);
		}

		return imageId;
	}

	/**
	 * Static, so the mute state outlives a single activity instance; onPause sets mMusicMuted
	 * after muting and onResume clears it when it unmutes.
	 */
	private static AudioManager mAudioManager;
	private static boolean mMusicMuted = false;
	private RelativeLayout slidingPanel;
	private View dimView;
	private Animation bottom_down;
	private ViewGroup deleteButton;
	private ButtonSelectable cancelButton;
	private SharedPersistence persistence;
	private RelativeLayout rl_trash;
	private ImageView iv_trash;
	private TextView tv_delete;
	private View mHostContainer;
	private ObjectAnimator mAnimatorMenu;
	/**
	 * True from performMenuShow until performMenuHide; onBackPressed closes the menu first while
	 * it is set.
	 */
	private boolean mIsMenuActive;
	private MenuView mMenuView;
	
	/**
	 * Only request code 2002 is handled, the code passed to initGDPRCompliance in onCreate; the
	 * RECORD_AUDIO request made with code 123 in checkAudio has no case here.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2002:
				// Passes the permission result on to the Cuebiq SDK and then sends one custom
				// event.
				CuebiqSDK.onRequestPermissionsResult(getApplicationContext());
				CuebiqSDK.collectCustomEvents(getApplicationContext(),"Test Event Name", "Test Event Info", "Test Event Info 2", "Test Event Info 3", "Test Info 4");
				break;
		}
	}

	/**
	 * setDefaults has to run before initControls, because the createTab calls put their stacks
	 * into the map that setDefaults creates.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		PrintLog.debug(TAG_LOG, "onCreate");
		super.onCreate(savedInstanceState);
		CamFindApplication.init(this);
		// Android requires requestWindowFeature to be called before setContentView adds the
		// content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// Paired with deleteObserver in onDestroy.
		EngineData.getInstance().networkStatusObservable.addObserver(this);
		updateAndroidSecurityProvider();
		Bundle b = getIntent().getExtras();
		if(b != null){
			// The extra defaults to false when the key is absent.
			isFromScratch = b.getBoolean(Constants.BUNDLE_START_FROM_CAPTURE, false);
		}

		persistence = new SharedPersistence(this);
		setDefaults();
		initControls();

		slidingPaneLayout = findViewById(R.id.sp);
		// A transparent fade color keeps the content pane untinted while the sliding pane is open.
		slidingPaneLayout.setSliderFadeColor(getResources().getColor(R.color.transparent));

		rltBackFrame = findViewById(R.id.actionbar_left_frame_back);
		rltRightFrame = findViewById(R.id.actionbar_right_frame);
		ivActionBarTitle = findViewById(R.id.actionbar_title);
		ivActionBarLogo = findViewById(R.id.actionbar_logo);
		
		// Disable sliding panel main
		findViewById(R.id.actionbar).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		// The left frame toggles the SlidingPaneLayout; it does not drive the MenuView animation
		// used by performMenuShow and performMenuHide.
		findViewById(R.id.actionbar_left_frame).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toggleMenu();
			}
		});

		// Opens a chooser for any image type; the picked URI comes back to onActivityResult under
		// RESULT_LOAD_IMAGE.
		rltRightFrame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
		        Intent photoPickerIntent = new Intent();
		        photoPickerIntent.setType("image/*");
		        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);

		        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), RESULT_LOAD_IMAGE);
			}
		});
		// Acts only while a language fragment is open: it removes that fragment with
		// commitAllowingStateLoss, clears the field and restores the logo layout of the action
		// bar.
		rltBackFrame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(settingsLanguageFragment != null) {
					getSupportFragmentManager().beginTransaction().remove(settingsLanguageFragment).commitAllowingStateLoss();
					settingsLanguageFragment = null;
					hideBackView();
				}
			}
		});
		rltRightFrame.setContentDescription(getResources().getString(R.string.add_from_gallery));
		
		// Init and request consent to Cuebiq
		CuebiqSDK.enableLogging();
		// The consent flow uses request code 2002, which onRequestPermissionsResult matches.
		CuebiqSDK.initGDPRCompliance(this,"Cuebiq: Test Message for asking user his consent ",2002);
	}

	@Override
	public void onResume() {
		
		PrintLog.debug(TAG_LOG, "onResume");
		super.onResume();
		// The AudioManager is fetched once and kept in the static field.
		if (mAudioManager == null)
			mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Unmutes only when this class muted the stream earlier, so volume set by other apps is
		// left alone. API 23 and later use adjustStreamVolume with ADJUST_UNMUTE; older versions
		// use setStreamMute.
		if (mMusicMuted && mAudioManager != null) {
			mMusicMuted = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_UNMUTE, 0);
			} else {
				mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		if (checkAudio()){
			if (mAudioManager != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
							AudioManager.ADJUST_MUTE, 0);
				} else {
					mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
				}
				mMusicMuted = true;
			}
		}
	}

	/**
	 * Returns true only when RECORD_AUDIO is granted. Otherwise it starts a permission request
	 * with code 123 and returns false straight away, without waiting for the user's answer.
	 */
	private boolean checkAudio()
	{
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.RECORD_AUDIO)
				!= PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.RECORD_AUDIO},
					123);

			return false;
		}
		return true;
	}
	@Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        if(isFromScratch) {
            isFromScratch = false;
            mCurrentTabId = "tab_capture";
        }

        if(isNeedToShowHistory) {
            isNeedToShowHistory = false;
            mCurrentTabId = "tab_history";
        }

        // Switch away first so that selecting the same tab triggers the change listener again
        if(mTabHost.getCurrentTabTag() != null && mCurrentTabId != null && mTabHost.getCurrentTabTag().equalsIgnoreCase(mCurrentTabId))
            mTabHost.setCurrentTabByTag("tab_empty");

        // setCurrentTabByTag fires tabChangeListener, which runs setTabByTag and pushFragments for
        // the chosen tab.
        mTabHost.setCurrentTabByTag(mCurrentTabId);
    }

	/**
	 * apply writes asynchronously; getCurrentTabState reads the value back in setDefaults on the
	 * next creation.
	 */
	private void saveCurrentTabState() {
		SharedPreferences settings = getSharedPreferences("com.evmeria.camfind", MODE_PRIVATE);
		settings.edit().putString(STATE_CURRENT_TAB, mCurrentTabId).apply();
	}

	private String getCurrentTabState() {
		SharedPreferences settings = getSharedPreferences("com.evmeria.camfind", MODE_PRIVATE);
		// Falls back to "tab_capture" when nothing has been saved.
		return settings.getString(STATE_CURRENT_TAB, "tab_capture");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		PrintLog.debug(TAG_LOG, "onSaveInstanceState");
		// Android calls onRestoreInstanceState after onCreate, so this Bundle value overrides the
		// preference value that setDefaults loaded.
		outState.putString(STATE_CURRENT_TAB, mCurrentTabId);
		super.onSaveInstanceState(outState);
		saveCurrentTabState(); // Ensure the state is saved, even when the
		// system is about to destroy.
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		PrintLog.debug(TAG_LOG, "onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
		mCurrentTabId = savedInstanceState.getString(STATE_CURRENT_TAB);
	}

	@Override
	public void onStop() {
		PrintLog.debug(TAG_LOG, "onStop");
		super.onStop();
		
	}

	@Override
	public void onDestroy() {
		PrintLog.debug(TAG_LOG, "onDestroy");
		super.onDestroy();
		// Stops the network status observable from calling back into a destroyed activity.
		EngineData.getInstance().networkStatusObservable.deleteObserver(this);
		
	}
	
	/*
	 * Forwards user interaction to the fragment on top of the current tab's
	 * stack, if it responds to it.
	 */
	@Override
	public void onUserInteraction() {

		super.onUserInteraction();
		Stack<Fragment> stack = mStacks.get(mCurrentTabId);
		// A null stack (unknown tag) or an empty one (before the first push) both leave no
		// fragment to notify.
		Fragment currentFragment = (stack == null || stack.isEmpty()) ? null : stack.lastElement();
		if (currentFragment != null && currentFragment instanceof NavFragmentInterface.RespondsToUserInteraction) {
			((NavFragmentInterface.RespondsToUserInteraction) currentFragment).onUserInteraction();
		}
	}

	/*
	 * Gives the fragment on top of the current tab's stack the chance to
	 * consume the key down event first.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		Stack<Fragment> stack = mStacks.get(mCurrentTabId);
		Fragment currentFragment = (stack == null || stack.isEmpty()) ? null : stack.lastElement();
		if (currentFragment != null && currentFragment instanceof NavFragmentInterface.RespondsToKeyEvents) {
			// When the fragment returns true, the event is consumed and the activity's default
			// handling is skipped; false falls through to super.
			if (((NavFragmentInterface.RespondsToKeyEvents) currentFragment).onKeyDown(keyCode, event))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/* Gives the fragment on top of the current tab's stack the chance to consume the key up event first. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		Stack<Fragment> stack = mStacks.get(mCurrentTabId);
		Fragment currentFragment = (stack == null || stack.isEmpty()) ? null : stack.lastElement();
		if (currentFragment != null && currentFragment instanceof NavFragmentInterface.RespondsToKeyEvents) {
			// Same rule as onKeyDown: the top fragment may consume the key up event, otherwise
			// super handles it.
			if (((NavFragmentInterface.RespondsToKeyEvents) currentFragment).onKeyUp(keyCode, event))
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		PrintLog.debug(TAG_LOG, "onBackPressed");

		// Back first closes the side menu, then closes a language screen opened over settings, and
		// only then falls back to the default behaviour.
		if(mIsMenuActive) {
			performMenuHide();

		} else {
			if (mCurrentTabId.equals("tab_settings") && mStacks.get(mCurrentTabId).peek() instanceof SettingsLanguageFragment) {
                // popFragment shows the fragment beneath the language screen again and rebuilds
                // the action bar from the settings stack.
                popFragment();
                hideBackView();
                settingsLanguageFragment = null;
                return;
            }
			
			super.onBackPressed();
		}
	}
	
	/**
	 * Set from a cancelled recognition result and consumed in onResumeFragments. Android delivers
	 * onActivityResult before onResume, so the flag is already set when the tab is chosen.
	 */
	private boolean isNeedToShowHistory = false;

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Check if the Search history was opened and then reset the tab
		if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED && data != null) {
			// Request code 1 is the one StartRecognitionFromUri uses to launch
			// RecognitionActivity.
			isNeedToShowHistory = data.getBooleanExtra(Constants.BUNDLE_OPENHISTORY, false);
		}
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			Bundle b = data.getExtras();
			// "back" selects tab index 0, the placeholder tab_empty added first in initControls,
			// and finishes every activity in the task.
			if (b.getBoolean("back")) {
				mTabHost.setCurrentTab(0);
				finishAffinity();
			} else {
				// "result" is a tab index in creation order: 0 tab_empty, 1 stream, 2 favorites, 3
				// capture, 4 history, 5 settings. For example, 4 selects history.
				int tab_no = b.getInt("result");

                // setCurrentTab does not fire the listener for the tab that is already selected,
                // so the listener is called directly to push that tab again.
                if(mTabHost.getCurrentTab() == tab_no) {
                    tabChangeListener.onTabChanged(mCurrentTabId);
                } else {
                    mTabHost.setCurrentTab(tab_no);
                }
			}
		} else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
			(new StartRecognitionFromUri(this)).execute(data.getData());
		}
		// Every result, including those handled above, is also forwarded to the top fragment of
		// the current tab.
		Stack<Fragment> stack = mStacks.get(mCurrentTabId);
		Fragment currentFragment = (stack == null || stack.isEmpty()) ? null : stack.lastElement();
		if (currentFragment != null)
			currentFragment.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Static and holding only a WeakReference, so a pending decode does not keep a finished
	 * activity alive; each step checks whether the activity still exists.
	 */
	private static class StartRecognitionFromUri extends AsyncTask<Uri, Void, Long> {
		private final WeakReference<Activity> activityRef;

		private StartRecognitionFromUri(Activity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		protected Long doInBackground(Uri... uris) {
			Activity activity = activityRef.get();
			// -1 marks failure; it stays -1 when the activity is gone, decoding throws, or no
			// bytes are produced.
			long imageId = -1;

			if(activity != null) {
				Uri imageUri = uris[0];
				try {
					// The decode, JPEG compression and content-provider insert and query all run
					// on the worker thread.
					imageId = InitRecognitionFromBitmap(imageId, activity, ImageDecodeHelper.decodeSampleBitmapFromUri(activity.getContentResolver(), imageUri, 512, 512));
				} catch (OutOfMemoryError oomError) {
					Log.e("CameraActivity", "Image pre-process out of memory error");
				} catch (Exception ex) {
					Log.e("CameraActivity", "Image pre-process error");
				}
			}

			return imageId;
		}

		@Override
		protected void onPostExecute(Long imageId) {
			Activity activity = activityRef.get();

			// Both 0 and -1 count as failure here; only a positive id launches
			// RecognitionActivity, whose result returns under request code 1.
			if (imageId > 0 && activity != null) {
				Intent in = new Intent(activity, RecognitionActivity.class);
				in.putExtra("imageId", imageId);
				activity.startActivityForResult(in, 1);
			} else if(activity != null) {
				// A final copy lets the dialog's click listener capture the activity.
				final Activity finalActivity = activity;
				new AlertDialog.Builder(finalActivity)
						.setTitle("Recognition Failure")
						.setMessage("Image Recognition cant start! Please check network and memory usage.")
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Confirming the dialog finishes this activity and restarts the
								// app from SplashActivity.
								Intent intent = new Intent(finalActivity, SplashActivity.class);
								finalActivity.finish();
								finalActivity.startActivity(intent);
							}
						})
						.setIcon(android.R.drawable.ic_dialog_alert)
						.show();
			}
		}
	}

	/**
	 * Updates the android security provider if required. If Google Play
	 * services are missing or not working, an error is shown to the user.
	 */
	private void updateAndroidSecurityProvider() {

		try {
			// Repairable and unavailable Play services each lead to a dialog from TLSUtil; other
			// exceptions are not caught here.
			ProviderInstaller.installIfNeeded(this);
		} catch (GooglePlayServicesRepairableException e) {
			Log.e(TAG_LOG, "PlayServices not installed");
			TLSUtil.showPlayStoreError(this, "Playstore not working",
					"Google Playstore should be working in order for the app to establish a secure connection with server.");
		} catch (GooglePlayServicesNotAvailableException e) {
			TLSUtil.showPlayStoreError(this, "Playstore not installed",
					"Google Playstore should be installed in order for the app to establish a secure connection with server.");
			Log.e(TAG_LOG, "Google Play Services not available.");
		}

	}

	private void setDefaults()
	{
		// Loads the tab saved by saveCurrentTabState and creates the stack map that the createTab
		// calls fill.
		mCurrentTabId = getCurrentTabState();
		mStacks = new HashMap<String, Stack<Fragment>>();
	}

	private void initControls()
	{
		mTabHost = findViewById(android.R.id.tabhost);
		// setup is required before addTab when a TabHost is used outside a TabActivity.
		mTabHost.setup();
		// Creation order fixes the tab indices that onActivityResult passes to setCurrentTab.
		createTabEmpty("tab_empty", "Empty", R.drawable.tab_icon_stream);
		createTab("tab_stream", "Stream", R.drawable.tab_icon_stream);
		createTab("tab_favorites", "Favorites", R.drawable.tab_icon_favorites);
		createTab("tab_capture", "Capture", R.drawable.tab_icon_camera);
		createTab("tab_history", "History", R.drawable.tab_icon_history);
		createTab("tab_settings", "Settings", R.drawable.tab_icon_settings);

		// barcode has a fragment stack but no tab
		createTabBarcode();

		// The listener is attached after the tabs, so the automatic selection of the first tab
		// during addTab does not run setTabByTag.
		mTabHost.setOnTabChangedListener(tabChangeListener);
		
		// remove separator lines
		mTabHost.getTabWidget().setDividerDrawable(null);
		
		mActionbarLeftFrame = findViewById(R.id.actionbar_left_frame);
		mActionbarRightFrame = findViewById(R.id.actionbar_right_frame);
		mActionbarTitle = findViewById(R.id.actionbar_title);
		mActionbarLogo = findViewById(R.id.actionbar_logo);
		mTabWidget = findViewById(android.R.id.tabs);
		
		/* Trash button in the top-right on a favorite */
		rl_trash = findViewById(R.id.rl_trash);
		iv_trash = findViewById(R.id.iv_trash);
		slidingPanel = findViewById(R.id.slidingPanel);
		dimView = findViewById(R.id.dimView);
		bottom_down = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
		deleteButton = findViewById(R.id.txtDelete);
		cancelButton = findViewById(R.id.btnCancel);
		tv_delete = findViewById(R.id.tv_delete);
		
		// Cancel hides the dim layer and starts the slide-down animation on the panel, which is
		// made invisible at the same moment.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dimView.setVisibility(View.GONE);
				slidingPanel.startAnimation(bottom_down);
				slidingPanel.setVisibility(View.INVISIBLE);
			}
		});
		
		// Removes the selected favorites when the favorites fragment exists, then closes the panel
		// in the same way as cancel.
		deleteButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Delete items
				if(favoritesFragment!=null)
					((FavoritesFragment)favoritesFragment).removeSelected();
				dimView.setVisibility(View.GONE);
				slidingPanel.startAnimation(bottom_down);
				slidingPanel.setVisibility(View.INVISIBLE);
			}
		});
		
		// Opens the delete panel only when at least one favorite is selected; a count of 0 does
		// nothing.
		iv_trash.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If selected items > 0: show delete menu
				int count = ((FavoritesFragment)favoritesFragment).mAdapter.getSelectedCount();
				if(count>0)
				{
					// A count of 1 gives "Delete 1 Favorite"; a count of 3 gives "Delete 3
					// Favorites".
					tv_delete.setText(count==1?String.format("Delete %s Favorite", count):String.format("Delete %s Favorites", count));
					dimView.setVisibility(View.VISIBLE);
					slidingPanel.setVisibility(View.VISIBLE);
				}
			}
		});

		mHostContainer = findViewById(R.id.host_container);
		mMenuView = findViewById(R.id.menu_view);
		
		mActionbarLeftFrame.setContentDescription(getResources().getString(R.string.navigationbar));
	}

	/**
	 * Create tab object and add it into tabhost. This will add one stack fragment into hashmap stack object.
	 */
	private void createTabEmpty(final String tabId, final String tag, int iconId)
	{
		// The stack key and the TabSpec tag are the same string, which is how mStacks and the
		// TabHost stay in step.
		mStacks.put(tabId, new Stack<Fragment>());
		TabHost.TabSpec spec = mTabHost.newTabSpec(tabId);
		// Differs from createTab only in the indicator layout, main_nav_tab_empty.
		spec.setIndicator(getTabIndicatorEmpty(mTabHost.getContext(), tag, iconId));
		// Every tab returns the same realtabcontent view, so all tabs share one container in which
		// pushFragments adds, shows and hides fragments.
		spec.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return findViewById(R.id.realtabcontent);
			}
		});
		mTabHost.addTab(spec);
	}
	
	/**
	 * Create tab object and add it into tabhost. This will add one stack fragment into hashmap stack object.
	 */
	private void createTab(final String tabId, final String tag, int iconId)
	{
		// Registers an empty stack for the tab before the tab is added.
		mStacks.put(tabId, new Stack<Fragment>());
		TabHost.TabSpec spec = mTabHost.newTabSpec(tabId);
		spec.setIndicator(getTabIndicator(mTabHost.getContext(), tag, iconId));
		spec.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return findViewById(R.id.realtabcontent);
			}
		});
		mTabHost.addTab(spec);
	}

	private void createTabBarcode()
	{
		// This stack has no TabSpec; it can only be reached by calling pushFragments with
		// "tab_barcode" directly.
		mStacks.put("tab_barcode", new Stack<Fragment>());
	}

	private View getTabIndicator(Context context, String title, int iconId)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.main_nav_tab, null);
		ImageView iv = view.findViewById(R.id.imageView);
		// The icon is wrapped in a StateDrawable that gets an opaque SRC_IN tint while the tab is
		// in the selected state.
		StateDrawable sd = new StateDrawable(new Drawable[] { getResources().getDrawable(iconId) });
		sd.addState(android.R.attr.state_selected,
				new PorterDuffColorFilter(Color.argb(255, 117, 215, 255), PorterDuff.Mode.SRC_IN));
		iv.setImageDrawable(sd);
		((TextView) view.findViewById(R.id.textView)).setText(title);
		return view;
	}
	
	private View getTabIndicatorEmpty(Context context, String title, int iconId)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.main_nav_tab_empty, null);
		ImageView iv = view.findViewById(R.id.imageView);
		StateDrawable sd = new StateDrawable(new Drawable[] { getResources().getDrawable(iconId) });
		sd.addState(android.R.attr.state_selected,
				new PorterDuffColorFilter(Color.argb(255, 117, 215, 255), PorterDuff.Mode.SRC_IN));
		iv.setImageDrawable(sd);
		((TextView) view.findViewById(R.id.textView)).setText(title);
		return view;
	}

	/**
	 * One cached instance per tab, created lazily in setTabByTag and reused on later selections.
	 * settingsLanguageFragment is cleared whenever the language screen closes.
	 */
	private Fragment 
		streamFragment,
		favoritesFragment,
		historyFragment,
		cameraFragment,
		settingsFragment,
		settingsLanguageFragment;
	/**
	 * Unknown tags, including "tab_empty", return before any push, so selecting the placeholder
	 * changes neither the stacks nor mCurrentTabId; onResumeFragments relies on this to reselect a
	 * tab.
	 */
	private void setTabByTag(String tabId)
	{
		Stack<Fragment> fragmentStack = mStacks.get(tabId);
		Fragment newFragment = null;
		
		switch (tabId) {
		case "tab_stream":
			if(streamFragment==null)
				streamFragment = StreamFragment.newInstance();
			newFragment = streamFragment;
			break;
		case "tab_favorites":
			if(favoritesFragment==null)
				favoritesFragment = FavoritesFragment.newInstance();
			newFragment = favoritesFragment;
			break;
		case "tab_history":
			if(historyFragment==null)
				historyFragment = HistoryFragment.newInstance();
			newFragment = historyFragment;
			break;
		case "tab_capture":
			// A reused capture fragment gets releaseCamera before it is pushed again.
			if(cameraFragment==null) {
				cameraFragment = new CameraActivity();
			} else {
                ((CameraActivity)cameraFragment).releaseCamera();
            }
			newFragment = cameraFragment;
			break;
		case "tab_settings":
			if(settingsFragment==null)
			{
				settingsFragment = new SettingsFragment();
				settingsFragment = SettingsFragment.newInstance();
				((SettingsFragment)settingsFragment).setOnSyntesisRequired(new SettingsFragment.OnSyntesisRequired() {
					@Override
					public void syntesis(final String text) {
						getTTSService().syntesis(text);
					}
				});
			}
			newFragment = settingsFragment;
			break;

		default:
			return;
		}
		
		// The fragment's onResume is called directly, before the transaction below is committed.
		newFragment.onResume();
		// Each selection pushes again without animation, so a stack can hold the same instance
		// several times.
		pushFragments(tabId, newFragment, false, true);
	}

	/**
	 * Looks up the outgoing fragment on the current tab's stack, pushes the new one when shouldAdd
	 * is set, then adds or shows it and hides or removes the outgoing one in a single transaction.
	 * Afterwards it rebuilds the title and action bar from the new stack and records tabId as
	 * current.
	 */
	public void pushFragments(String tabId, Fragment newFragment, boolean shouldAnimate, boolean shouldAdd)
	{
		if(newFragment instanceof SettingsLanguageFragment)
			((SettingsLanguageFragment)newFragment).setOnLanguageChanged(new SettingsLanguageFragment.OnLanguageChanged() {
				@Override
				public void onChanged() {
					if(settingsFragment!=null)
						settingsFragment.onResume();
				}
			});
		
		// If either stack is missing, the method logs and returns before any change, including the
		// push.
		Stack<Fragment> fragmentStack = mStacks.get(mCurrentTabId);
		Stack<Fragment> newFragmentStack = mStacks.get(tabId);
		
		if (fragmentStack == null)
		{
			PrintLog.error(TAG_LOG, "pushFragments: Could not find oldTabFragmentStack from tab " + mCurrentTabId);
			return;
		}
		
		if (newFragmentStack == null)
		{
			PrintLog.error(TAG_LOG, "pushFragments: Could not find newTabFragmentStack from tab " + tabId);
			return;
		}
		
		Fragment currentFragment = fragmentStack.size() > 0 ? fragmentStack.lastElement() : null;

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();

		if (shouldAdd)
		{
			newFragmentStack.push(newFragment);
		}

		if (shouldAnimate)
		{
			ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		}
		
		// Fragments are tagged by simple class name, so the fragment manager holds at most one
		// fragment of each class added through here.
		Fragment existing = manager.findFragmentByTag(newFragment.getClass().getSimpleName());
		if(existing==null)
		{
			ft.add(R.id.realtabcontent, newFragment, newFragment.getClass().getSimpleName());
		}
		else
		{
			ft.show(existing);
		}

		// On reselecting the same tab, the outgoing fragment is the one just shown, and this check
		// keeps it visible. Camera fragments are removed instead of hidden.
		if (currentFragment != null && currentFragment != existing)
        {
			if(currentFragment instanceof CameraFragment) {
				ft.remove(currentFragment);
			} else {
				ft.hide(currentFragment);
			}
        }

        // remove camera fragment
        if(!tabId.equalsIgnoreCase("tab_capture") && mStacks.get("tab_capture") != null && mStacks.get("tab_capture").size() > 0) {
            // Clearing the field makes setTabByTag build a new CameraActivity on the next capture
            // selection; the capture stack still keeps the old reference.
            cameraFragment = null;
			ft.remove(mStacks.get("tab_capture").lastElement());
        }

		// commitAllowingStateLoss avoids an IllegalStateException when this runs after
		// onSaveInstanceState, for example from onActivityResult.
		ft.commitAllowingStateLoss();

		updateTitleForStack(newFragmentStack);
		updateActionbarOptionsForStack(newFragmentStack);
		// Updated last, because the outgoing fragment above had to be looked up under the previous
		// tab.
		mCurrentTabId = tabId;
	}

	/**
	 * Switches the action bar to the back layout; hideBackView restores the logo and gallery
	 * button.
	 */
	public void showBackView() {
		rltBackFrame.setVisibility(View.VISIBLE);
		rltRightFrame.setVisibility(View.GONE);
		ivActionBarLogo.setVisibility(View.GONE);
		ivActionBarTitle.setVisibility(View.VISIBLE);
	}

	public void hideBackView() {
		rltBackFrame.setVisibility(View.GONE);
		rltRightFrame.setVisibility(View.VISIBLE);
		ivActionBarLogo.setVisibility(View.VISIBLE);
		ivActionBarTitle.setVisibility(View.GONE);
	}

	/**
	 * Needs at least two entries on the current stack, since peek follows pop. It uses commit, so
	 * calling it after onSaveInstanceState throws IllegalStateException.
	 */
	public void popFragment()
	{
		/**
         * Select the second last fragment in current tab's stack, which will be
         * shown after the fragment transaction.
         */
		Stack<Fragment> fragmentStack = mStacks.get(mCurrentTabId);
		
		Fragment fragmentPop = fragmentStack.pop();
        Fragment fragmentShow = fragmentStack.peek();

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		
		// The left-sliding animations mirror the slide-in-right animations used by pushFragments.
		ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

		ft.remove(fragmentPop);

		ft.show(fragmentShow);
		ft.commit();

		updateTitleForStack(fragmentStack);
		updateActionbarOptionsForStack(fragmentStack);
	}

	/**
	 * Updates the action bar's left and right items based on the fragment
	 * which is on the top of the stack.
	 */
	private void updateActionbarOptionsForStack(Stack<Fragment> fragmentStack)
	{
		// A null or empty stack leaves both frames empty.
		Fragment currentFragment = (fragmentStack == null || fragmentStack.size() == 0) ? null : fragmentStack.lastElement();

		// Both frames are cleared first so views from the previous screen do not pile up.
		mActionbarLeftFrame.removeAllViews();
		mActionbarRightFrame.removeAllViews();

		if (currentFragment != null && currentFragment instanceof CameraActivity)
		{
			// mActionbarRightFrame is the same view as rltRightFrame, whose click listener opens
			// the gallery chooser, so the add item added below sits inside that clickable frame.
			View view = LayoutInflater.from(this).inflate(R.layout.actionbar_menu, null);
			view.setPadding(MathUtils.convertDpToPx(13, MainActivity.this), 0, 0, 0);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			mActionbarLeftFrame.addView(view);
			
			view = LayoutInflater.from(this).inflate(R.layout.actionbar_add, null);
			view.setPadding(0, 0, MathUtils.convertDpToPx(13, MainActivity.this), 0);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			mActionbarRightFrame.addView(view);
			
			
		}
		else if (currentFragment != null && currentFragment instanceof StreamFragment)
		{
			View view = LayoutInflater.from(this).inflate(R.layout.actionbar_menu, null);
			view.setPadding(MathUtils.convertDpToPx(13, MainActivity.this), 0, 0, 0);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			mActionbarLeftFrame.addView(view);
		}
		else if (currentFragment != null && currentFragment instanceof SettingsFragment) {
            View view = LayoutInflater.from(this).inflate(R.layout.actionbar_menu, null);
            view.setPadding(MathUtils.convertDpToPx(13, MainActivity.this), 0, 0, 0);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            mActionbarLeftFrame.addView(view);
        }
        else if (currentFragment != null && currentFragment instanceof SettingsLanguageFragment) {
            View view = LayoutInflater.from(this).inflate(R.layout.actionbar_back, null);
            view.setPadding(MathUtils.convertDpToPx(7, MainActivity.this), 0, 0, 0);
            TextView caption = view.findViewById(R.id.caption);
            // listIterator(size - 1) starts below the top, so the caption comes from the fragment
            // under the language screen. For a stack of settings and language fragments,
            // previous() returns the settings fragment. "Back" is shown when no fragment below
            // provides a title.
            String backText = getTitleFromStack(fragmentStack.listIterator(fragmentStack.size() - 1));
            caption.setText(backText == null ? "Back" : backText);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popFragment();
                }
            });
            mActionbarLeftFrame.addView(view);
            
        }
		else if (currentFragment != null && currentFragment instanceof HistoryFragment)
		{
			View view = LayoutInflater.from(this).inflate(R.layout.actionbar_menu, null);
			view.setPadding(MathUtils.convertDpToPx(13, MainActivity.this), 0, 0, 0);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			mActionbarLeftFrame.addView(view);
			
			// History and favorites supply their own right-hand item, which is padded and sized
			// like the built-in ones.
			view = ((HistoryFragment)currentFragment).getActionbarItem(getApplicationContext());
			view.setPadding(0, 0, MathUtils.convertDpToPx(13, MainActivity.this), 0);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			mActionbarRightFrame.addView(view);
		}
		else if (currentFragment != null && currentFragment instanceof FavoritesFragment)
		{
			View view = LayoutInflater.from(this).inflate(R.layout.actionbar_menu, null);
			view.setPadding(MathUtils.convertDpToPx(13, MainActivity.this), 0, 0, 0);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			mActionbarLeftFrame.addView(view);
			
			view = ((FavoritesFragment)currentFragment).getActionbarItem(getApplicationContext());
			view.setPadding(0, 0, MathUtils.convertDpToPx(13, MainActivity.this), 0);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			mActionbarRightFrame.addView(view);
		}
	}

	/**
	 * Traverses the provided stack from the top to bottom, in order to find the first fragment which implements
	 * {@link NavFragmentInterface.HasActionbarContent}, then shows its title.
	 * 
	 * @param fragmentStack
	 */
	private void updateTitleForStack(Stack<Fragment> fragmentStack)
	{
		// listIterator(size) starts past the top, so previous() walks from top to bottom; an empty
		// stack gives null and shows the logo.
		String title = getTitleFromStack(fragmentStack.listIterator(fragmentStack.size()));
		updateTitle(title);
	}
	
	private void updateTitle(String title)
	{
		// A null title shows the logo; any other title replaces it with the text.
		if (title != null)
		{
			mActionbarLogo.setVisibility(View.GONE);
			mActionbarTitle.setVisibility(View.VISIBLE);
			mActionbarTitle.setText(title);
		}
		else
		{
			mActionbarLogo.setVisibility(View.VISIBLE);
			mActionbarTitle.setVisibility(View.GONE);
		}
	}

	private String getTitleFromStack(ListIterator<Fragment> lister)
	{
		while (lister.hasPrevious())
		{
			Fragment fragment = lister.previous();
			
			// Each favorites fragment passed on the walk gets its title and trash callbacks
			// attached, so title updates and the trash bar work whenever a stack containing it is
			// walked.
			if(fragment instanceof FavoritesFragment)
			{
				((FavoritesFragment)fragment).setOnTitleChanged(new FavoritesFragment.OnTitleChanged() {
					@Override
					public void onChanged(String title)
					{
						updateTitle(title);
					}
					
					@Override
					public void onShowTrash() {
						// While items are selected, the trash bar replaces the tab widget;
						// onHideTrash swaps them back.
						rl_trash.setVisibility(View.VISIBLE);
						mTabWidget.setVisibility(View.GONE);
					}
					@Override
					public void onHideTrash() {
						rl_trash.setVisibility(View.GONE);
						mTabWidget.setVisibility(View.VISIBLE);
					}
				});
			}
			// The walk stops at the first fragment with action bar content, so fragments below it
			// are not visited or wired.
			if (fragment instanceof NavFragmentInterface.HasActionbarContent)
			{
				return ((NavFragmentInterface.HasActionbarContent) fragment).getActionbarTitle();
			}
		}
		return null;
	}
	
	private void toggleMenu() {
		// Opens or closes the sliding pane depending on its current state.
		if(slidingPaneLayout.isOpen()) {
			slidingPaneLayout.closePane();
		} else {
			slidingPaneLayout.openPane();
		}
	}
	
	private void performMenuHide() {
		mIsMenuActive = false;
		
		if (mAnimatorMenu != null) {
			// A running animation is cancelled so two animators never move the container at once.
			mAnimatorMenu.cancel();
		}

		// setupAnim replaces mAnimatorMenu, so the listener below is attached to the new animator
		// and not the cancelled one.
		setupAnim(0);

		mAnimatorMenu.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The menu becomes invisible only once the slide back has finished.
				mMenuView.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		mAnimatorMenu.start();
	}
	
	private void performMenuShow() {
		mIsMenuActive = true;
		
		if (mAnimatorMenu != null) {
			mAnimatorMenu.cancel();
		}

		Stack<Fragment> stack = mStacks.get(mCurrentTabId);
		Fragment currentFragment = (stack == null || stack.isEmpty()) ? null : stack
				.lastElement();

		mMenuView.setVisibility(View.VISIBLE);

		// The host container slides right by the menu's container width while setupAnim moves the
		// menu in from the left.
		setupAnim(mMenuView.getContainerWidth());

		mAnimatorMenu.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The screenshot is taken on a new thread once the slide has finished.
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						takeScreenshot();
					}
				}).start();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		mAnimatorMenu.start();
	}
	
	private void takeScreenshot() {
		try {
			// path on external storage for the blurred background image
			String mPath = Environment.getExternalStorageDirectory().toString()
					+ "/background_path.jpg";

			// create bitmap screen capture
			File imageFile = new File(mPath);
			// Only the first capture is written; while the file exists, later calls return at
			// once.
			if(imageFile.exists()) {
				return;
			}
			
				View v1 = getWindow().getDecorView().getRootView();
				v1.setDrawingCacheEnabled(true);
				Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
				v1.setDrawingCacheEnabled(false);

				final int text_width = bitmap.getWidth();
				final int text_height = bitmap.getHeight();

				// scale the image

				float widthScale = 1.5f;
				float heightScale = 1.5f;

				// Upscaling by 1.5 and cropping the top-left region at the original size zooms the
				// capture. For example, 1080x1920 becomes 1620x2880 and is cropped back to
				// 1080x1920.
				Bitmap resized = Bitmap.createScaledBitmap(bitmap,
						(int) Math.round(text_width * widthScale),
						(int) Math.round(text_height * heightScale), false);

				Bitmap resizedCropped = Bitmap.createBitmap(resized, 0, 0,
						(int) text_width, (int) text_height);

				// The result is blurred with radius 25 and saved as a JPEG at quality 10.
				Bitmap blurBitmap = Blur.fastblur(resizedCropped, 1, 25);

				FileOutputStream fout = new FileOutputStream(imageFile);
				blurBitmap.compress(Bitmap.CompressFormat.JPEG, 10, fout);
				fout.flush();
				fout.close();

		} catch (Throwable e) {
			// Several error may come out with file handling or OOM
		}
	}

	/**
	 * Builds a 300 ms animator from the container's current translationX to x. Each frame places
	 * the menu at value minus the container width captured here, so with a width of 600 the menu
	 * sits at -600 (hidden) when value is 0 and at 0 when value is 600.
	 */
	private void setupAnim(float x) {
		final ObjectAnimator xObj = ObjectAnimator.ofFloat(mHostContainer, "translationX",
				new float[] { x });
		final float containerWidth = mMenuView.getContainerWidth();

		xObj.setDuration(300);
		xObj.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {

				float value = (Float) valueAnimator.getAnimatedValue();

				mMenuView.setTranslationX(-containerWidth + value);
			}
		});

		mAnimatorMenu = xObj;

	}

	@Override
	public void update(Observable observable, Object data) {
		
	}
}
