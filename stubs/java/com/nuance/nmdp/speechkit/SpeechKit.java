// Stand-in for Nuance's SpeechKit (cloud dictation; not served here). It does the recognising on
// the device instead: a started recognizer hands on to Android's SpeechRecognizer (free-form
// dictation in the recognizer's language), reports its start and end of recording, passes on its
// audio level, and gives its results, best first, as the Recognition (or its error code as the
// SpeechError).
package com.nuance.nmdp.speechkit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public class SpeechKit {
    private final Context context;

    private SpeechKit(Context context) {
        this.context = context;
    }

    /**
     * All arguments but the context are ignored and no server is reached, unlike Nuance's
     * SpeechKit, which uses the app ID, host, port, SSL flag and application key to set up its
     * cloud session.
     */
    public static SpeechKit initialize(Context context, String appId, String host, int port, boolean ssl,
                                       byte[] applicationKey) {
        return new SpeechKit(context);
    }

    public void connect() {
    }

    public void release() {
    }

    public String getSessionId() {
        return "";
    }

    public Prompt defineAudioPrompt(int resourceId) {
        return new Prompt();
    }

    /**
     * Nothing is kept or played here, whereas SpeechKit plays these prompts at the start and end
     * of recording, on a result and on an error.
     */
    public void setDefaultRecognizerPrompts(Prompt recordingStart, Prompt recordingStop, Prompt result,
                                            Prompt error) {
    }

    /**
     * The language is Nuance's form, "en_US". SpeechRecognizer calls back on the main thread, the
     * thread of the app's handler. A recognizer is used once: its result or error ends it.
     */
    public Recognizer createRecognizer(String type, int detection, final String language, final Recognizer.Listener listener,
                                       final Handler handler) {
        // The type and detection arguments are ignored. Recognition is always free-form and ends
        // on Android's own end-of-speech detection, whereas SpeechKit chooses its model and its
        // end-of-speech detection from these two arguments.
        return new Recognizer() {
            private SpeechRecognizer recognizer;
            private float level;

            @Override
            public void start() {
                final Recognizer self = this;
                recognizer = SpeechRecognizer.createSpeechRecognizer(context);
                recognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle params) {
                        listener.onRecordingBegin(self);
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                    }

                    @Override
                    public void onRmsChanged(float rmsdB) {
                        level = rmsdB;
                    }

                    @Override
                    public void onBufferReceived(byte[] buffer) {
                    }

                    @Override
                    public void onEndOfSpeech() {
                        listener.onRecordingDone(self);
                    }

                    @Override
                    public void onError(final int error) {
                        recognizer.destroy();
                        listener.onError(self, new SpeechError() {
                            @Override
                            public String getErrorDetail() {
                                return "Speech recognition error " + error;
                            }

                            @Override
                            public String getSuggestion() {
                                return "";
                            }
                        });
                    }

                    @Override
                    public void onResults(Bundle results) {
                        final ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        recognizer.destroy();
                        listener.onResults(self, new Recognition() {
                            @Override
                            public int getResultCount() {
                                return texts == null ? 0 : texts.size();
                            }

                            @Override
                            public Result getResult(final int index) {
                                return new Result() {
                                    @Override
                                    public String getText() {
                                        return texts.get(index);
                                    }
                                };
                            }
                        });
                    }

                    @Override
                    public void onPartialResults(Bundle partialResults) {
                    }

                    @Override
                    public void onEvent(int eventType, Bundle params) {
                    }
                });
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language.replace('_', '-'));
                recognizer.startListening(intent);
            }

            @Override
            public void cancel() {
                if (recognizer != null) {
                    recognizer.destroy();
                }
            }

            @Override
            public float getAudioLevel() {
                return level;
            }
        };
    }
}
