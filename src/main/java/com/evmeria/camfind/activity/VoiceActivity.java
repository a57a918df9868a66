/*
 * Records one spoken query with the SpeechKit dictation recognizer and turns the top recognition
 * into a search. onCreate shows an optional background image, then calls initialize, which sets up
 * or reuses the SpeechKit session and starts a recognizer right away. From there the listener
 * drives the flow: it shows the audio level while recording, finishes on error, and on a result
 * launches SearchListsActivity with the text, writes a history entry with the same UTC timestamp,
 * and finishes. onDestroy releases the session and cancels any recognizer still running.
 */
package com.evmeria.camfind.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.AppInfo;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.search.SearchListsActivity;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.persistence.SharedPersistence;
import com.evmeria.camfind.provider.history.HistoryModel;
import com.evmeria.camfind.provider.history.HistoryProviderHelper;
import com.nuance.nmdp.speechkit.Prompt;
import com.nuance.nmdp.speechkit.Recognition;
import com.nuance.nmdp.speechkit.Recognizer;
import com.nuance.nmdp.speechkit.SpeechError;
import com.nuance.nmdp.speechkit.SpeechKit;

import java.io.File;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class VoiceActivity extends BaseServiceBinderActivity {

    public static final String BACKGROUND_PATH = "background_path";
    private ImageView iv_back;
    private ProgressBar pb_voice;
    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_hint;
    private SharedPersistence persistence;

    private SpeechKit _speechKit;
    private Handler _handler = null;
    /**
     * Language codes whose stored setting is passed on to the recognizer; any other code falls
     * back to en_US.
     */
    private String[] available_languages_in_iSpeech = {"cs", "ar","hu","es","it","de","ca","da","nl","ru","sv","fi","pl","pt","no","fr","tr"};

    private final Recognizer.Listener _listener = createListener();

    /**
     * Set only while a recognition is running; the listener clears it on results or error, and
     * that also stops the audio-level polling.
     */
    private Recognizer _currentRecognizer = null;
    private boolean _destroyed = true;

    private Recognizer.Listener createListener() {
        return new Recognizer.Listener() {
            @Override
            public void onRecordingBegin(Recognizer recognizer) {
                // Poll the audio level every 20 ms while recording
                new Runnable() {
                    @Override
                    public void run() {
                        // The first run happens synchronously inside the callback; later runs go
                        // through _handler, the same handler given to the recognizer.
                        if (_currentRecognizer != null) {
                            pb_voice.setProgress((int) _currentRecognizer.getAudioLevel());
                            _handler.postDelayed(this, 20);
                        }
                    }
                }.run();
            }

            @Override
            public void onRecordingDone(Recognizer recognizer) {

            }

            @Override
            public void onError(Recognizer recognizer, SpeechError error) {
                // Callbacks from any recognizer other than the current one are ignored, so an old
                // session cannot close the screen.
                if (recognizer != _currentRecognizer) {
                    return;
                }
                _currentRecognizer = null;

                error.getErrorDetail();
                error.getSuggestion();

                Log.d("Nuance SampleVoiceApp", "Recognizer.Listener.onError: session id [" + getSpeechKit().getSessionId() + "]");

                finish();
            }

            @Override
            public void onResults(Recognizer recognizer, Recognition results) {
                // Cleared first so the level-polling loop stops at its next tick.
                _currentRecognizer = null;

                int count = results.getResultCount();
                Recognition.Result[] choices = new Recognition.Result[count];
                for (int i = 0; i < count; i++) {
                    choices[i] = results.getResult(i);
                }

                Log.d("Nuance SampleVoiceApp", "Recognizer.Listener.onResults: session id [" + getSpeechKit().getSessionId() + "]");
                // Index 0 is taken as the best match. With zero results the screen stays open with
                // nothing running, and the user must close it.
                if (count > 0 && choices[0] != null) {
                    tv_title.setText("Please Wait");
                    tv_hint.setText("Transcribing your voice. This\nwill take a few seconds.\n ");
                    // Reads the local wall-clock time, places it in the default zone and converts
                    // it to UTC, so 14:30 in UTC+2 becomes "... 12:30:00". The same string goes
                    // into the Intent and the history row, so both refer to one search.
                    String timestamp = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(LocalDateTime.now().toDateTime(DateTimeZone.getDefault()).toDateTime(DateTimeZone.UTC));
                    Intent intent = new Intent(VoiceActivity.this, SearchListsActivity.class);
                    intent.putExtra(Constants.BUNDLE_SEARCHTEXT, choices[0].getText());
                    intent.putExtra(Constants.BUNDLE_IS_FROM_RECOGNITION, true);
                    intent.putExtra(Constants.BUNDLE_TIMESTAMP, timestamp);
                    intent.putExtra(Constants.BUNDLE_IS_SOUND, true);
                    startActivity(intent);
                    HistoryModel model = new HistoryModel();
                    model.setTimestamp(timestamp);
                    model.setDescription(choices[0].getText());
                    model.setIsSound(true);
                    HistoryProviderHelper.addHistory(VoiceActivity.this, model);
                    finish();
                }
            }

        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        iv_back = findViewById(R.id.iv_back);
        pb_voice = findViewById(R.id.pb_voice);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = findViewById(R.id.tv_title);
        tv_hint = findViewById(R.id.tv_hint);
        // Loads a background from background_path.jpg at the external storage root when that file
        // exists; otherwise iv_back keeps its layout image.
        String path = Environment.getExternalStorageDirectory().toString()+ "/"+BACKGROUND_PATH+".jpg";
        if(!TextUtils.isEmpty(path)) {
            File imgFile = new File(path);
            if(imgFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                iv_back.setImageBitmap(bitmap);
            }
        }
        persistence = new SharedPersistence(this);
        initialize();
    }

    private void initialize()
    {
        // Reuses a session kept across a configuration change when one exists. Only a new session
        // is connected and given its default prompts: the beep resource and a 100 ms vibration.
        _speechKit = (SpeechKit) getLastNonConfigurationInstance();
        if (_speechKit == null)
        {
            _speechKit = SpeechKit.initialize(getApplication().getApplicationContext(), "YOUR_SPEECHKIT_APP_ID", "aa.nmdp.nuancemobility.net", 443, false, AppInfo.SpeechKitApplicationKey);
            _speechKit.connect();
            Prompt beep = _speechKit.defineAudioPrompt(R.raw.beep);
            _speechKit.setDefaultRecognizerPrompts(beep, Prompt.vibration(100), null, null);
        }
        _handler = new Handler();
        // Recognition starts as soon as the screen is created. Stored "de" gives locale "de_DE",
        // while stored "en" is not in the list and falls back to "en_US".
        _currentRecognizer = getSpeechKit().createRecognizer(Recognizer.RecognizerType.Dictation, Recognizer.EndOfSpeechDetection.Long,
                checkForIspeechAvailability(persistence.getLanguage())? toRecognizerLocale(persistence.getLanguage()):"en_US", _listener, _handler);
        _currentRecognizer.start();
    }

    /**
     * Exact, case-sensitive match against the list; a null language throws NullPointerException.
     */
    private boolean checkForIspeechAvailability(String language) {
        for (int i = 0; i < available_languages_in_iSpeech.length; i++) {
            if (language.equals(available_languages_in_iSpeech[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Five codes map to explicit region pairs; every other code is repeated as its own region, so
     * "fr" becomes "fr_FR" and "pl" becomes "pl_PL".
     */
    private String toRecognizerLocale(String language) {
        switch (language) {
            case "cs": return "cs_CZ";
            case "da": return "da_DK";
            case "sv": return "sv_SE";
            case "ca": return "ca_ES";
            case "ar": return "ar_EG";
            default: return String.format("%s_%s", language.toLowerCase(), language.toUpperCase());
        }
    }

    private SpeechKit getSpeechKit()
    {
        return _speechKit;
    }

    @Override
    protected void onDestroy()
    {
        // The session is released before the recognizer is cancelled. An IllegalStateException
        // from cancel is ignored, and both fields end up null.
        super.onDestroy();

        if (_speechKit != null)
        {
            _speechKit.release();
            _speechKit = null;
        }

        _destroyed = true;

        if (_currentRecognizer != null)
        {
            try
            {
                _currentRecognizer.cancel();
            } catch (IllegalStateException e)
            {
            }
            _currentRecognizer = null;
        }


    }

}
