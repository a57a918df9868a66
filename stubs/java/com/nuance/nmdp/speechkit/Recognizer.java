// Stand-in for Nuance's SpeechKit (Recognizer; not served here).
package com.nuance.nmdp.speechkit;

public interface Recognizer {

    final class RecognizerType {
        public static final String Dictation = "dictation";

        private RecognizerType() {
        }
    }

    final class EndOfSpeechDetection {
        public static final int Long = 2;

        private EndOfSpeechDetection() {
        }
    }

    interface Listener {
        void onRecordingBegin(Recognizer recognizer);

        void onRecordingDone(Recognizer recognizer);

        void onError(Recognizer recognizer, SpeechError error);

        void onResults(Recognizer recognizer, Recognition results);
    }

    void start();

    void cancel();

    float getAudioLevel();
}
