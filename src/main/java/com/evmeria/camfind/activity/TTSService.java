/*
 * Bound service that speaks text aloud through the platform TextToSpeech engine. Clients bind, get
 * the instance from TTSServiceBinder.getService, and call syntesis. The engine is created in
 * onCreate and reports readiness later through onInit. Each utterance takes its speech rate and
 * language from SharedPersistence at call time. On API 26 and later the service also posts a
 * minimum-importance notification and runs in the foreground.
 */
package com.evmeria.camfind.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.evmeria.camfind.R;
import com.evmeria.camfind.persistence.SharedPersistence;

import java.util.Locale;

public class TTSService extends Service implements TextToSpeech.OnInitListener {

    private TextToSpeech mTts;
    private static final String TAG = "TTSService";
    /**
     * Local binder that hands back the service object itself, so it serves only clients in the
     * same process.
     */
    public class TTSServiceBinder extends Binder {

        public TTSService getService() {
            return TTSService.this;
        }
    }

    private final IBinder binder = new TTSServiceBinder();

    private SharedPersistence mSharedPersistence;

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public void onCreate() {
        // Readiness arrives later through onInit on this same object; this class does not queue
        // speech requested before then.
        mTts = new TextToSpeech(this, this);
        mSharedPersistence = new SharedPersistence(this);
        Log.v(TAG, "oncreate_service");
        super.onCreate();
        // Started with startForegroundService from API 26, so it must go to the foreground.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(TAG, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            // The channel id reuses TAG; startForeground needs a non-zero notification id, here 1.
            startForeground(1, new Notification.Builder(this, TAG)
                    .setSmallIcon(R.drawable.ic_app_logo)
                    .setContentTitle(getString(R.string.app_name))
                    .build());
        }
    }

    @Override
    public void onDestroy() {
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.v(TAG, "onstart_service");
        super.onStart(intent, startId);
    }

    @Override
    public void onInit(int status) {
        Log.v(TAG, "oninit");
        if (status == TextToSpeech.SUCCESS) {
            // Sets US English as the starting language; syntesis replaces it on each call.
            int result = mTts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.v(TAG, "Language is not available.");
            }
        } else {
            Log.v(TAG, "Could not initialize TextToSpeech.");
        }
    }

    /**
     * Rate and language are read again on every call, so changed settings apply to the next
     * utterance. QUEUE_FLUSH drops anything still queued or playing, so only the latest text is
     * spoken.
     */
    public void syntesis(String str){
        mTts.setSpeechRate(mSharedPersistence.getSpeechVoice());
        mTts.setLanguage(new Locale(mSharedPersistence.getLanguage()));
        mTts.speak(str, TextToSpeech.QUEUE_FLUSH, null);
    }
}
