/*
 * Shows a captured photo or scanned barcode while it is uploaded for recognition, shows the
 * current stage on screen, and then either opens a search screen or returns to the caller with a
 * result. onCreate reads the intent extras and starts the upload request on a shared scheduled
 * worker after 500 ms. It also starts a CursorLoader on the image record, and each cursor delivery
 * to onLoadFinished decides from the record's flag bits whether the image is still identifying,
 * completed, or not recognized. A valid completed result is written to history and may be spoken;
 * once every keyword animation has ended, checkFinish schedules startNextActivity one second
 * later. Every failure path goes through cancel, which the isCancelled flag limits to a single
 * run, and mStage is shared state that updateStageText always redraws on the UI thread.
 */
package com.evmeria.camfind.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.LoaderManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.common.PrintLog;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.search.SearchListsActivity;
import com.evmeria.camfind.adapter.KeywordsCursorAdapter;
import com.evmeria.camfind.authorization.Authorization;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.contracts.ImageKeywordsContract;
import com.evmeria.camfind.contracts.ImageRecordsContract;
import com.evmeria.camfind.fragments.ImageKeywordsFragment;
import com.evmeria.camfind.manager.ImageDataHolder;
import com.evmeria.camfind.persistence.SharedPersistence;
import com.evmeria.camfind.provider.history.HistoryModel;
import com.evmeria.camfind.provider.history.HistoryProviderHelper;
import com.evmeria.camfind.request.AsyncNetworkRequest;
import com.evmeria.camfind.request.ImageDeleteRequest;
import com.evmeria.camfind.request.ImageRecognitionRequest;
import com.evmeria.camfind.request.ProgressListener;
import com.evmeria.camfind.request.TranslateKeywordRequest;
import com.evmeria.camfind.util.ImageDecodeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.ispeech.SpeechSynthesis;
import org.ispeech.SpeechSynthesisEvent;
import org.ispeech.error.BusyException;
import org.ispeech.error.InvalidApiKeyException;
import org.ispeech.error.NoNetworkException;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

public class RecognitionActivity extends BaseServiceBinderSimpleActivity implements LoaderManager.LoaderCallbacks<Cursor>, TextToSpeech.OnInitListener,
        KeywordsCursorAdapter.KeywordsAnimationListener {
    private static final String TAG = "RecognitionActivity";

    public static final String LAST_IMAGE_TAKEN = "lastImageTaken";
    private static final int LOADER_ID_IMAGE_RECORD = 26;

    public static final String ARG_IMAGE_ID = "imageId";
    public static final String ARG_RECOGNITION_STAGE = "recognitionStage";
    public static final String ARG_BAR_CODE_CHARACTER = "barcodeCharacter";
    public static final String ARG_BAR_CODE_TYPE = "barcodeType";
    public static final String ARG_IS_FROM_CANCELLED = "isFromCancelled";
    public static final String ARG_IMAGE_TO_REMOVE = "imageToRemove";
    public static final String ARG_IMAGE_PATH = "imagePath";
    public static final String ARG_THUMBNAIL_PATH = "thumbnailPath";
    public static final String ARG_TIME_TO_REMOVE = "timeToRemove";
    public static final String ARG_IMAGE_TO_REMOVE_LARGE = "imageToRemoveLarge";
    public static final String ARG_FOCUS_X = "focusX";
    public static final String ARG_FOCUS_Y = "focusY";
    public static final String ARG_IS_FOCUSED = "isFocused";

    /**
     * Static, so every instance of this activity shares one single-thread scheduler; it only
     * delays the start of the upload request.
     */
    private final static ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();

    /**
     * Written from the worker thread, the upload progress callbacks, the loader callbacks and
     * cancel; updateStageText reads it later on the UI thread.
     */
    private RecognitionStage mStage = RecognitionStage.UNKNOWN;
    private long mImageId;
    private String mBarCodeCharacter;
    private String mBarCodeType;
    /**
     * Raw bytes of the last capture, taken from ImageDataHolder under LAST_IMAGE_TAKEN. They are
     * decoded twice: at 256 by 256 for the preview and background, and at 1024 by 768 when a
     * cancelled capture is saved.
     */
    private byte[] mImageData;
    private String mResultKeyword;
    private boolean mResultIsValid;
    private boolean mInFront;
    private ImageView mImageView;
    private String mImageUrl;
    /**
     * True when the intent asks to retry an earlier cancelled capture. On success the old files
     * and history row are replaced; on cancel no new history row is written.
     */
    private boolean isFromCancelled;
    private String imageToRemove;
    private String timeToRemove;
    private LinearLayout mBlurLayout;
    /**
     * Token the upload listener reports on success; cancel uses it to request deletion of the
     * uploaded image on the server.
     */
    private String mImageToken;
    /**
     * Kept so onPause can cancel a pending switch to the next screen.
     */
    private DelayedNextActivity mDelayedNextActivity;
    private TextToSpeech mTextToSpeech;
    private ImageRecognitionRequest imageRecognitionRequest;
    private ImageKeywordsFragment fragment;
    private String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognition);

        // args
        initIntentArgs();

        // content
        mImageView = findViewById(R.id.medium_img);

        // background
        mBlurLayout = findViewById(R.id.blur_background);
        // The cancel button's click and the back key both lead to cancel(true, false), which
        // records the capture as "Cancelled".
        mBtnCancel = findViewById(R.id.cancel_button);

        pb_send = findViewById(R.id.pb_send);

        // increase button touch area
        mBtnCancel.post( new Runnable() {

            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBtnCancel.getLayoutParams();
                final Rect r = new Rect();
                mBtnCancel.getHitRect( r );
                r.left -= params.leftMargin;
                r.bottom += params.bottomMargin;
                r.right += params.rightMargin;

                // Set the TouchDelegate
                final TouchDelegate delegate = new TouchDelegate( r, mBtnCancel );
                ( (View) mBtnCancel.getParent() ).setTouchDelegate( delegate );
            }
        });

        mBtnCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                cancel(true, false);
            }
        });

        sharedPersistence = new SharedPersistence(this);
        // Built after initIntentArgs so that it gets the focus point and focus flag read from the
        // intent.
        authorization = new Authorization(this, null, focusX, focusY, isFocused);

        mImageData = ImageDataHolder.getInstance().retrieve(LAST_IMAGE_TAKEN);
        // Only a barcode can be recognized without image bytes; when both the image and the
        // barcode data are missing, the activity finishes.
        if (mImageData == null && TextUtils.isEmpty(mBarCodeCharacter) && TextUtils.isEmpty(mBarCodeType)) {
            Toast.makeText(this, "Cant get image to recognize. Returning to Camera", Toast.LENGTH_LONG).show();
            RecognitionActivity.this.finish();
        }

        // Initialization view
        initRecogniteImage();

        // Only a fresh start adds the fragment and starts the upload. After recreation the
        // fragment manager restores the fragment, while fragment and imageRecognitionRequest stay
        // null here, so onLoadFinished and cancel skip them.
        if (savedInstanceState == null) {
            fragment = ImageKeywordsFragment.newInstance(mImageId);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commit();

            imageRecognitionRequest = new ImageRecognitionRequest(RecognitionActivity.this,
                    null,
                    mImageId,
                    mImageData,
                    mBarCodeCharacter,
                    mBarCodeType,
                    authorization,
                    new ProgressListener(new ProgressListener.ProgressRequestListener() {
                        @Override
                        public void onProgress(long bytesWritten, long contentLength) {
                            super.onProgress(bytesWritten, contentLength);
                            // Example: 250000 of 1000000 bytes gives 0.25 * 100 = 25. With
                            // contentLength 0 the float division gives Infinity, or NaN when
                            // nothing was written, and the int cast turns these into
                            // Integer.MAX_VALUE or 0.
                            final int progress = (int) (((float) bytesWritten) / contentLength * 100f);
                            // Upload callbacks can arrive off the main thread, so the progress bar
                            // animation is posted to the main looper.
                            new Handler(RecognitionActivity.this.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ObjectAnimator animation = ObjectAnimator.ofInt(pb_send, "progress", progress);
                                    animation.setDuration(500);
                                    animation.setInterpolator(new DecelerateInterpolator());
                                    animation.start();
                                }
                            });
                        }

                        @Override
                        public void onProgress(final int percent) {
                            new Handler(RecognitionActivity.this.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ObjectAnimator animation = ObjectAnimator.ofInt(pb_send, "progress", percent);
                                    animation.setDuration(500);
                                    animation.setInterpolator(new DecelerateInterpolator());
                                    animation.start();
                                    // The stage moves to IDENTIFYING only after the animation to
                                    // 100 has finished, so the bar visibly fills before the
                                    // identifying animation replaces the upload text.
                                    animation.addListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            if (percent == 100) {
                                                mStage = RecognitionStage.IDENTIFYING;
                                                updateStageText();
                                            }
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onError() {
                            super.onError();
                            // An upload error is recorded with the description "Trouble sending
                            // image", because both flags passed to cancel are false.
                            cancel(false, false);
                        }

                        @Override
                        public void onSuccess(String imageToken) {
                            super.onSuccess(imageToken);
                            mImageToken = imageToken;
                        }
                    })
                    , focusX, focusY, isFocused);
            // The isCancelled check covers a cancel during the 500 ms delay, so a request
            // cancelled before it started is never sent. After execute the stage is reset to
            // UNKNOWN, which shows the uploading text, and the text is refreshed on the main
            // looper.
            Runnable sendRequest = new Runnable() {
                @Override
                public void run() {
                    if (isCancelled) {
                        return;
                    }
                    imageRecognitionRequest.execute();
                    mStage = RecognitionStage.UNKNOWN;
                    new Handler(RecognitionActivity.this.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            updateStageText();
                        }
                    });
                }
            };
            worker.schedule(sendRequest, 500, TimeUnit.MILLISECONDS);
        }

        prepareTTSEngine();
        mTextToSpeech = new TextToSpeech(this, this);

        // This runs before the delayed runnable can fire, so STARTED is shown first and is
        // replaced about 500 ms later.
        mStage = RecognitionStage.STARTED;
        updateStageText();

        // Loading the record by mImageId is what drives onLoadFinished; the loader can deliver
        // again when the record changes, so every result is handled there.
        getLoaderManager().initLoader(LOADER_ID_IMAGE_RECORD, null, this);
    }

    /**
     * Writes the bitmap into the app-private "imageDir" directory under a name built from the
     * current milliseconds, and returns the absolute path. If the write fails, the error is
     * printed and the path is still returned.
     */
    private String saveToInternalSorage(Bitmap bitmapImage){
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

        String filename = String.format("%s.jpg", String.valueOf(System.currentTimeMillis()));

        File mypath=new File(directory, filename);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);

            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return directory.getAbsolutePath() + "/" + filename;
    }

    @Override
    public void onBackPressed() {
        cancel(true, false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mInFront = true;

        updateStageText();
    }

    @Override
    protected void onPause() {
        mInFront = false;

        if (mDelayedNextActivity != null) {
            mDelayedNextActivity.cancel();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // onInit sets mTextToSpeech to null when initialization fails, which is why it is checked
        // before shutdown.
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
        }

        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The stage is saved by its ordinal, so reordering the enum constants changes how saved
        // states are read back; a missing value gives 0, which is UNKNOWN.
        final int stageId = savedInstanceState.getInt(ARG_RECOGNITION_STAGE, 0);
        mStage = RecognitionStage.values()[stageId];
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(ARG_RECOGNITION_STAGE, mStage.ordinal());
    }

    @Override
    public void onKeywordsAnimationStart() {
        // Counts running keyword animations; checkFinish waits until the count is back to zero.
        mKeywordsAnimating++;
    }

    @Override
    public void onKeywordsAnimationEnd() {
        // Whichever comes last, the end of the last animation or the completed result, triggers
        // checkFinish.
        mKeywordsAnimating--;

        checkFinish();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The engine speaks in the language code stored in SharedPersistence.
            mTextToSpeech.setLanguage(new Locale(sharedPersistence.getLanguage()));
        } else {
            mTextToSpeech = null;
            Toast.makeText(this, "Failed to initialize Text to Speech.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == LOADER_ID_IMAGE_RECORD) {
            return new CursorLoader(this, ImageRecordsContract.ImageRecords.CONTENT_URI, null,
                    "_id = ?", new String[]{String.valueOf(mImageId)}, null);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Once cancel or the not-recognized path has set isCancelled, later deliveries are
        // ignored.
        if (isCancelled) {
            return;
        }
        if (cursor.moveToFirst()) {
            final String imageToken = cursor.getString(cursor.getColumnIndex("image_token"));
            final String imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
            final String description = cursor.getString(cursor.getColumnIndex("description"));
            final String timeStamp = cursor.getString(cursor.getColumnIndex("time_stamp"));
            final int recognitionFlag = cursor.getInt(cursor.getColumnIndex("recognition_flag"));
            // FLAG_RECOGNITION_DONE: recognition finished, FLAG_VALID_KEYWORD: result is valid
            final boolean recognitionDone = (recognitionFlag & ImageRecordsContract.ImageRecords.FLAG_RECOGNITION_DONE) > 0;

            // While recognition is not done, a record with both a token and a URL means the upload
            // reached the server, so the stage moves to IDENTIFYING; without them it stays at
            // UNKNOWN.
            if (!recognitionDone || isCancelled) {
                if (!TextUtils.isEmpty(imageToken) && !TextUtils.isEmpty(imageUrl)) {
                    mImageUrl = imageUrl;
                    mStage = RecognitionStage.IDENTIFYING;
                } else {
                    mStage = RecognitionStage.UNKNOWN;
                }
            } else {
                // A flag of exactly FLAG_RECOGNITION_DONE means recognition finished without a
                // valid result. The capture is stored as not recognized, and the caller gets
                // RESULT_CANCELED with the block-snap extra.
                if (recognitionFlag == ImageRecordsContract.ImageRecords.FLAG_RECOGNITION_DONE) {
                    HistoryModel historyModel = new HistoryModel();
                    historyModel.setTimestamp(timeStamp);
                    historyModel.setDescription(description);
                    historyModel.setUrl(imageUrl);
                    historyModel.setIsNotRecognized(true);
                    historyModel.setFocusY(focusY);
                    historyModel.setFocusX(focusX);
                    historyModel.setIsFocused(isFocused);
                    HistoryProviderHelper.addHistory(this, historyModel);
                    isCancelled = true;
                    Intent blockSnapIntent = new Intent();
                    blockSnapIntent.putExtra(Constants.BUNDLE_BLOCK_SNAP, true);
                    setResult(RESULT_CANCELED, blockSnapIntent);
                    finish();
                } else {
                    // Any finished flag other than exactly done-only reaches this branch;
                    // mResultIsValid is true only when the valid-keyword bit is also set, and
                    // startNextActivity does nothing when it is false.
                    if (fragment != null) {
                        fragment.notifyRecognitionIsDone(description);
                    }
                    mStage = RecognitionStage.COMPLETE;
                    mResultIsValid = (recognitionFlag & ImageRecordsContract.ImageRecords.FLAG_VALID_KEYWORD) > 0;
                    mResultKeyword = description;

                    // A retry replaces the earlier cancelled entry: its thumbnail and large image
                    // files are deleted, its history row is removed by timestamp, and the new row
                    // keeps the old timestamp.
                    if (isFromCancelled) {
                        File fileToRemove = new File(imageToRemove);
                        if (fileToRemove.exists()) {
                            fileToRemove.delete();
                        }
                        File fileToRemoveLarge = new File(imageToRemoveLarge);
                        if (fileToRemoveLarge.exists()) {
                            fileToRemoveLarge.delete();
                        }
                        HistoryProviderHelper.removeHistoryByTime(this, timeToRemove);
                    }
                    HistoryModel historyModel = new HistoryModel();
                    historyModel.setTimestamp(isFromCancelled ? timeToRemove : timeStamp);
                    historyModel.setToken(imageToken);
                    // The image token is stored both as the token and as the id, and itemId passes
                    // it on to the search screen.
                    historyModel.setId(imageToken);
                    historyModel.setDescription(description);
                    historyModel.setUrl(imageUrl);
                    historyModel.setFocusY(focusY);
                    historyModel.setFocusX(focusX);
                    historyModel.setIsFocused(isFocused);
                    HistoryProviderHelper.addHistory(this, historyModel);

                    itemId = imageToken;

                    updateStageText();

                    // Speaking goes through SpeechSynthesis; the TextToSpeech engine is only set
                    // up and shut down.
                    if (!sharedPersistence.getIsMute()) {
                        speakText(description);
                    }

                    // If no keyword animation is running, the one-second delay to the next screen
                    // starts here; otherwise the last animation end starts it.
                    checkFinish();
                }
            }

            // Skipped for flag FLAG_RECOGNITION_DONE because that path has already called finish().
            if (recognitionFlag != ImageRecordsContract.ImageRecords.FLAG_RECOGNITION_DONE && mStage != RecognitionStage.UNKNOWN) {
                // don't update if the recognition is failed.
                updateStageText();
            }

            // After the not-recognized path this cancel returns at once, because that path already
            // set isCancelled.
            if (recognitionFlag == ImageRecordsContract.ImageRecords.FLAG_RECOGNITION_DONE) {
                cancel(false, true);
            }
            // A server description with this text counts as a failure while waiting, so the
            // capture is recorded as "Trouble waiting for response" unless the activity was
            // already cancelled.
            if (description != null && description.equalsIgnoreCase("high demand, please retry later")) {
                cancel(false, true);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Read by DelayedNextActivity, so that no screen switch happens while this activity is paused.
     */
    public boolean isVisible() {
        return mInFront;
    }

    int mKeywordsAnimating;
    private TextView mBtnCancel;
    /**
     * Makes cancel run once and makes onLoadFinished and the delayed upload stop after a cancel or
     * a not-recognized result.
     */
    private boolean isCancelled;
    private ProgressBar pb_send;
    /**
     * The 256 by 256 bitmap decoded for the preview; cancel saves it as the history thumbnail, and
     * when it is null the thumbnail path stays null.
     */
    private Bitmap backgroundBitmap;
    private Authorization authorization;
    private SharedPersistence sharedPersistence;
    private SpeechSynthesis synthesis;
    private String imageLocalPath;

    public void startNextActivity(final String keyword, boolean resultIsValid) {
        // Only valid results open the search screen. English keywords are used as they are; for
        // other languages the keyword is translated first, and a translation error falls back to
        // the original keyword.
        if (resultIsValid) {
            Log.d(TAG, "Finishing with result: " + keyword);
            if (TextUtils.equals("en", sharedPersistence.getLanguage())) {
                startActivityWithKeyword(keyword);
            } else {
                new TranslateKeywordRequest(RecognitionActivity.this, new AsyncNetworkRequest.Listener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String result) {
                        startActivityWithKeyword(result);
                    }

                    @Override
                    public void onError() {
                        startActivityWithKeyword(keyword);
                    }
                }, keyword, sharedPersistence.getLanguage()).execute();
            }
        }
    }

    private void startActivityWithKeyword (final String keyword) {
        final Intent historyIntent = new Intent(RecognitionActivity.this, SearchListsActivity.class);
        historyIntent.putExtra(Constants.BUNDLE_SEARCHTEXT, keyword);
        historyIntent.putExtra(Constants.BUNDLE_ID, itemId);
        historyIntent.putExtra(Constants.BUNDLE_IMAGE_URL, mImageUrl);
        historyIntent.putExtra(Constants.BUNDLE_IS_FROM_RECOGNITION, true);

        // The temporary keyword rows for this image are deleted before the activity finishes and
        // the search screen opens with the keyword, history id and image URL.
        eraseImageKeywords(mImageId);
        finish();
        startActivity(historyIntent);
    }

    private void checkFinish() {
        // Example: two animations running leave the count at 2, so a COMPLETE result waits; after
        // both end the count is 0 and the delayed switch starts. Each call that passes the check
        // creates a new DelayedNextActivity.
        if (mKeywordsAnimating <= 0 && mStage == RecognitionStage.COMPLETE) {
            mDelayedNextActivity = new DelayedNextActivity(this, 1000, mResultKeyword, mResultIsValid);
            mDelayedNextActivity.start();
        }
    }

    private void initIntentArgs() {
        Intent intent = getIntent();
        // -1 is the default image id when none was passed; the loader and the fragment both use
        // this id.
        mImageId = intent.getLongExtra(ARG_IMAGE_ID, -1);
        mBarCodeCharacter = intent.getStringExtra(ARG_BAR_CODE_CHARACTER);
        mBarCodeType = intent.getStringExtra(ARG_BAR_CODE_TYPE);
        isFromCancelled = intent.getBooleanExtra(ARG_IS_FROM_CANCELLED, false);
        imageToRemove = intent.getStringExtra(ARG_IMAGE_TO_REMOVE);
        imageToRemoveLarge = intent.getStringExtra(ARG_IMAGE_TO_REMOVE_LARGE);
        timeToRemove = intent.getStringExtra(ARG_TIME_TO_REMOVE);
        focusX = intent.getFloatExtra(ARG_FOCUS_X, 0.0f);
        focusY = intent.getFloatExtra(ARG_FOCUS_Y, 0.0f);
        isFocused = intent.getBooleanExtra(ARG_IS_FOCUSED, false);
    }

    /**
     * Waits for the first global layout, then adds a pre-draw listener that removes itself and
     * runs changeBackground once before the next draw. The layout listener also removes itself,
     * using the API that matches the platform version.
     */
    private void initRecogniteImage() {
        if (mImageView != null) {
            ViewTreeObserver viewTreeObserver = mImageView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                ViewTreeObserver viewTreeObserver1 = mImageView.getViewTreeObserver();
                                if (viewTreeObserver1 != null) {
                                    viewTreeObserver1
                                            .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                                                @Override
                                                public boolean onPreDraw() {
                                                    ViewTreeObserver viewTreeObserver2 = mImageView.getViewTreeObserver();
                                                    if (viewTreeObserver2 != null) {
                                                        viewTreeObserver2
                                                                .removeOnPreDrawListener(this);

                                                    }
                                                    // Returning true lets the pending draw go ahead.
                                                    return changeBackground();
                                                }
                                            });
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                        viewTreeObserver1.removeGlobalOnLayoutListener(this);
                                    } else {
                                        viewTreeObserver1.removeOnGlobalLayoutListener(this);
                                    }
                                }
                            }
                        });
            }
        }
    }

    private boolean changeBackground() {
        // The same decoded bitmap is shown in the image view and used, tinted, as the layout's
        // background; when decoding gives null, both stay unchanged.
        Bitmap bitmap = ImageDecodeHelper.decodeBitmapFromByteArray(mImageData, 256, 256);
        backgroundBitmap = bitmap;
        if (bitmap != null) {
            mImageView.setImageBitmap(bitmap);

            BitmapDrawable drawable = getFrostBlurred(bitmap, 16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mBlurLayout.setBackground(drawable);
            } else {
                mBlurLayout.setBackgroundDrawable(drawable);
            }
        }
        return true;
    }

    private void updateStageText() {
        // Posted through runOnUiThread because callers include the worker thread, upload callbacks
        // and cancel's background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView img_stage = findViewById(R.id.recognition_progress);
                // COMPLETE and ERROR hide the frame animation. IDENTIFYING fills the progress bar
                // and starts the frame animation kept as the view's background. The remaining
                // stages leave both as they are and only change the text.
                if (mStage == RecognitionStage.COMPLETE || mStage == RecognitionStage.ERROR) {
                    img_stage.setVisibility(View.GONE);
                } else if (mStage == RecognitionStage.IDENTIFYING) {
                    pb_send.setProgress(100);
                    img_stage.setVisibility(View.VISIBLE);
                    AnimationDrawable frameAnimation = (AnimationDrawable) img_stage.getBackground();
                    frameAnimation.start();
                }
                TextView stageText = findViewById(R.id.recognition_stage);
                stageText.setText(mStage.getText(getResources()));
            }
        });
    }

    /**
     * The first flag marks a user cancel ("Cancelled"); otherwise the second flag chooses between
     * "Trouble waiting for response" and "Trouble sending image". Any repeated call returns at
     * once.
     */
    private void cancel(boolean isFromClickCancel, final boolean isFromIdentifying) {
        if (isCancelled) {
            return;
        }
        if (imageRecognitionRequest != null) {
            imageRecognitionRequest.cancel();
        }
        isCancelled = true;
        mStage = RecognitionStage.ERROR;
        updateStageText();
        if (fragment != null) {
            fragment.notifyCancelled();
        }
        // For a new capture, the files are saved and the history row is written on a separate
        // thread, because decoding and compressing images can take time; for a retried capture the
        // activity simply finishes.
        if (!isFromCancelled) {
            final boolean finalIsFromClickCancel = isFromClickCancel;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (backgroundBitmap != null) {
                        imageLocalPath = saveToInternalSorage(backgroundBitmap);
                    }
                    String largeImagePath = "";
                    if (mImageData != null) {
                        Bitmap largeImageBitmap = ImageDecodeHelper.decodeBitmapFromByteArray(mImageData, 1024, 768);
                        largeImagePath = saveToInternalSorage(largeImageBitmap);
                    }

                    HistoryModel historyModel = new HistoryModel();
                    // The local time now is converted to UTC and formatted as "yyyy-MM-dd
                    // HH:mm:ss", for example 2 pm local at UTC+2 is stored as 12:00:00.
                    historyModel.setTimestamp(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(LocalDateTime.now().toDateTime(DateTimeZone.getDefault()).toDateTime(DateTimeZone.UTC)));
                    // In a cancelled entry the token holds the large image's file path and the URL
                    // holds the thumbnail path; the id is empty.
                    historyModel.setToken(largeImagePath);
                    historyModel.setId("");
                    historyModel.setDescription(finalIsFromClickCancel ? "Cancelled" : isFromIdentifying ? "Trouble waiting for response" : "Trouble sending image");
                    historyModel.setUrl(imageLocalPath);
                    historyModel.setFocusY(focusY);
                    historyModel.setFocusX(focusX);
                    historyModel.setIsFocused(isFocused);
                    HistoryProviderHelper.addHistory(RecognitionActivity.this, historyModel);
                    if (mImageToken != null) {
                        new ImageDeleteRequest(RecognitionActivity.this, new ImageDeleteRequest.Listener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete(JSONObject result) {

                            }

                            @Override
                            public void onError() {

                            }
                        }, mImageToken).execute();
                    }
                    // Runs after the history row is added, so the result is set only once the
                    // cancelled entry exists.
                    cancelRequest();
                }
            }).start();
        } else {
            cancelRequest();
        }
    }

    /**
     * The caller receives RESULT_CANCELED with the open-history extra set to true.
     */
    private void cancelRequest() {
        Intent historyIntent = new Intent();
        historyIntent.putExtra(Constants.BUNDLE_OPENHISTORY, true);
        setResult(RESULT_CANCELED, historyIntent);
        finish();
    }

    /**
     * Keyword ids are read from the image-to-keyword rows first, because those rows are deleted
     * before the matching keyword rows can be removed.
     */
    private void eraseImageKeywords(long recordId) {
        // Read keywords IDs.
        String[] projection = new String[]{
                "_id",
                "image_id",
                "keyword_id"
        };
        ContentResolver contentResolver = getContentResolver();
        String[] selectionArgs = new String[]{
                String.valueOf(recordId)
        };
        Cursor keywordsCursor = contentResolver.query(ImageKeywordsContract.ImageKeywords.CONTENT_URI, projection,
                "image_id = ?", selectionArgs, null);
        ArrayList<String> keywordIds = new ArrayList<String>();
        if (keywordsCursor.moveToFirst()) {
            final int keywordIdIndex = keywordsCursor.getColumnIndex("keyword_id");
            do {
                keywordIds.add(String.valueOf(keywordsCursor.getLong(keywordIdIndex)));
            } while (keywordsCursor.moveToNext());
        }
        keywordsCursor.close();

        // Delete ImageToKeywords entries.
        contentResolver.delete(ImageKeywordsContract.ImageKeywords.CONTENT_URI, "image_id = ?", selectionArgs);

        // Delete Keywords entries.
        if (keywordIds.isEmpty()) {
            return;
        }
        StringBuilder buff = new StringBuilder("_id IN (");
        for (String keywordId : keywordIds) {
            buff.append("?,");
        }
        // Example with three ids: the buffer holds "_id IN (?,?,?," and removing the trailing
        // comma and appending ")" gives "_id IN (?,?,?)", with one argument for each placeholder.
        final int n = Math.max(0, buff.length() - 1);
        buff.setLength(n);
        buff.append(")");
        contentResolver.delete(ImageKeywordsContract.Keywords.CONTENT_URI, buff.toString(), keywordIds.toArray(new String[0]));
    }

    /**
     * Draws the bitmap onto a new ARGB_8888 bitmap of the same size through a SRC_OVER color
     * filter with a fixed translucent color; the drawing itself uses no radius value.
     */
    private BitmapDrawable getFrostBlurred(Bitmap bitmap, float radius) {
        Bitmap vivid_bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(vivid_bitmap);
        Paint paint = new Paint();
        int color = Color.argb(204, 12, 37, 70);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER));
        c.drawBitmap(bitmap, 0, 0, paint);
        return new BitmapDrawable(getResources(), vivid_bitmap);
    }

    private void prepareTTSEngine() {
        try {
            // If getInstance throws InvalidApiKeyException, synthesis stays null and speakText
            // does nothing.
            synthesis = SpeechSynthesis.getInstance(this);
            synthesis.setSpeechSynthesisEvent(new SpeechSynthesisEvent() {

                @Override
                public void onPlaySuccessful() {
                    PrintLog.debug(TAG, "onPlaySuccessful");

                }

                @Override
                public void onPlayStopped() {
                    PrintLog.debug(TAG, "onPlayStopped");
                }

                @Override
                public void onPlayFailed(Exception e) {
                    PrintLog.debug(TAG, "onPlayFailed");

                }

                @Override
                public void onPlayStart() {
                    PrintLog.debug(TAG, "onPlayStart");
                }

                @Override
                public void onPlayCanceled() {
                    PrintLog.debug(TAG, "onPlayCanceled");
                }

            });
            // Speech plays on the music stream, so the media volume controls it.
            synthesis.setStreamType(AudioManager.STREAM_MUSIC);
        } catch (InvalidApiKeyException e) {
            PrintLog.error(TAG, "Invalid API key\n" + e.getStackTrace());
        }
    }

    private void speakText(String keyword) {
        if (synthesis == null) {
            return;
        }
        try {
            // The speed option is the persisted speech voice value, sent as a string.
            synthesis.setOptionalCommand("speed", String.valueOf(sharedPersistence.getSpeechVoice()));
            synthesis.speak(keyword);
        } catch (BusyException e) {
            PrintLog.error(TAG, "SDK is busy");
        } catch (NoNetworkException e) {
            PrintLog.error(TAG, "Network is not available\n" + e);
        }
    }

    /**
     * Each stage gives its own on-screen text resource; UNKNOWN shows the uploading text.
     */
    private enum RecognitionStage {
        UNKNOWN {
            @Override
            CharSequence getText(Resources resources) {
                return resources.getText(R.string.stage_uploading);
            }
        },
        STARTED {
            @Override
            CharSequence getText(Resources resources) {
                return resources.getText(R.string.stage_perparing);
            }
        },
        UPLOADED {
            @Override
            CharSequence getText(Resources resources) {
                return resources.getText(R.string.stage_uploaded);
            }
        },
        IDENTIFYING {
            @Override
            CharSequence getText(Resources resources) {
                return resources.getText(R.string.stage_identifying);
            }
        },
        ERROR {
            @Override
            CharSequence getText(Resources resources) {
                return resources.getText(R.string.stage_error);
            }
        },
        COMPLETE {
            @Override
            CharSequence getText(Resources resources) {
                return resources.getText(R.string.stage_complete);
            }
        };

        abstract CharSequence getText(Resources resources);
    }

    private static class DelayedNextActivity {
        private final long mDelay;
        private final String mKeyword;
        private final boolean mResultIsValid;
        /**
         * A weak reference lets a pending post not keep a finished activity alive; the runnable
         * skips the switch if the activity has been collected or is not in front.
         */
        private final WeakReference<RecognitionActivity> mActivity;
        private final Handler mHandler;

        private DelayedNextActivity(RecognitionActivity activity, long delay, String keyword, boolean resultIsValid) {
            mDelay = delay;
            mKeyword = keyword;
            mResultIsValid = resultIsValid;
            mActivity = new WeakReference<RecognitionActivity>(activity);
            // The handler is bound to the looper of the thread that constructs it.
            mHandler = new Handler();
        }

        public void start() {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity.get() != null) {
                        RecognitionActivity activity = mActivity.get();
                        if (activity.isVisible()) {
                            activity.startNextActivity(mKeyword, mResultIsValid);
                        }
                    }
                }
            }, mDelay);
        }

        public void cancel() {
            mHandler.removeCallbacks(null);
        }
    }


    private float focusX;
    private float focusY;
    private boolean isFocused;
    private String imageToRemoveLarge;
}
