// Stand-in for iSpeech's Android SDK (SpeechSynthesis, cloud text to speech; not served here).
// It does the speaking on the device instead: speak() hands the text to Android's TextToSpeech on
// the stream set, at the rate the "speed" optional command gives (1 is normal), and reports the
// playing to the SpeechSynthesisEvent.
package org.ispeech;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import org.ispeech.error.BusyException;
import org.ispeech.error.InvalidApiKeyException;
import org.ispeech.error.NoNetworkException;

public class SpeechSynthesis {
    private final Context context;
    private TextToSpeech tts;
    private String pending;
    private SpeechSynthesisEvent event;
    private int streamType = AudioManager.STREAM_MUSIC;
    private float speed = 1f;

    private SpeechSynthesis(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SpeechSynthesis getInstance(Context context) throws InvalidApiKeyException {
        return new SpeechSynthesis(context);
    }

    public void setSpeechSynthesisEvent(SpeechSynthesisEvent event) {
        this.event = event;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setOptionalCommand(String command, String parameter) {
        if (command.equals("speed")) {
            speed = Float.parseFloat(parameter);
        }
    }

    /**
     * The engine starts on the first text; a text it can't take yet (not bound to its service) is
     * spoken once it is ready.
     */
    public void speak(String text) throws BusyException, NoNetworkException {
        if (tts == null) {
            tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.SUCCESS) {
                        if (event != null) event.onPlayFailed(new Exception("text to speech unavailable"));
                    } else if (pending != null) {
                        play(pending);
                    }
                }
            });
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    if (event != null) event.onPlayStart();
                }

                @Override
                public void onDone(String utteranceId) {
                    if (event != null) event.onPlaySuccessful();
                }

                @Override
                public void onError(String utteranceId) {
                    if (event != null) event.onPlayFailed(new Exception("speaking failed"));
                }
            });
        }
        play(text);
    }

    private void play(String text) {
        Bundle params = new Bundle();
        params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, streamType);
        tts.setSpeechRate(speed);
        pending = tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, text) == TextToSpeech.SUCCESS ? null : text;
    }
}
