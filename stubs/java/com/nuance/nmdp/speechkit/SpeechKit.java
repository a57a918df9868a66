// Stand-in for Nuance's SpeechKit (cloud dictation; not served here). Nothing connects to a
// speech server: a recognizer that is started reports, on its handler, that the service is not
// available.
package com.nuance.nmdp.speechkit;

import android.content.Context;
import android.os.Handler;

public class SpeechKit {
    private SpeechKit() {
    }

    public static SpeechKit initialize(Context context, String appId, String host, int port, boolean ssl,
                                       byte[] applicationKey) {
        return new SpeechKit();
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

    public void setDefaultRecognizerPrompts(Prompt recordingStart, Prompt recordingStop, Prompt result,
                                            Prompt error) {
    }

    public Recognizer createRecognizer(String type, int detection, String language, final Recognizer.Listener listener,
                                       final Handler handler) {
        return new Recognizer() {
            private boolean cancelled;

            @Override
            public void start() {
                final Recognizer recognizer = this;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            listener.onError(recognizer, new SpeechError() {
                                @Override
                                public String getErrorDetail() {
                                    return "No speech service is available";
                                }

                                @Override
                                public String getSuggestion() {
                                    return "";
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void cancel() {
                cancelled = true;
            }

            @Override
            public float getAudioLevel() {
                return 0;
            }
        };
    }
}
